/*
 * Plain mutable record for one image search result. BingImageSearchLoader fills src, imgurl,
 * imgrefurl, title, hash, cite, info, ity, w, h and usg; the other fields keep their constructor
 * defaults there.
 */
package jp.beltelor.android.img.models.data;

public class ImageData {
    public long    id;
    public boolean dummy;
    public String  imgurl;
    public String  imgrefurl;
    public String  usg;                  // x サイズ
    public int     h;
    public int     w;
    public int     sz;
    public String  hl;
    public int     start;
    public int     zoom;
    public String  tbnid;
    public int     tbnh;
    public int     tbnw;
    public String  ei;
    public String  src;
    public String  title;
    public String  info;
    public String  cite;
    public boolean checked;
    public boolean fullImageVisible;
    public String  simg;
    public String  os;
    public String  ity;                  // 画像の内形式
    /**
     * SHA-256 hex of imgurl, set together with it by the loader.
     */
    public String  hash;
    public String  docid;

    /**
     * Sets the same values Java already gives these fields by default.
     */
    public ImageData() {
        id = 0;
        dummy = false;
        imgurl = null;
        imgrefurl = null;
        usg = null;
        h = 0;
        w = 0;
        sz = 0;
        hl = null;
        start = 0;
        zoom = 0;
        tbnid = null;
        tbnh = 0;
        tbnw = 0;
        ei = null;
        src = null;
        title = null;
        info = null;
        cite = null;
        checked = false;
        fullImageVisible = false;
        simg = null;
        os = null;
        ity = null;
        hash = null;
        docid = null;
    }
}
