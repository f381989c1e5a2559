/*
 * Describes the app's SQLite tables. Each nested class pairs a plain row holder (public fields
 * with default values) with its table name, a Columns class of column-name constants, and static
 * methods that build SQL text. Columns extends BaseColumns, so every table's key column is the
 * inherited _ID constant, "_id". The create methods give a table's first layout and the ALTER
 * methods add columns afterward, so a fresh table has its full set of columns only after its
 * create statement and then each of its ALTER statements have run. Nothing here executes SQL;
 * callers pass the strings to a database.
 */
package jp.beltelor.android.img.models.provider;

import android.provider.BaseColumns;

public class Tables {

    /**
     * Holder for one search_history row; id, dateTime and query correspond to the _id, date_time
     * and query columns and start as 0, 0 and null until filled.
     */
    public static class SearchHistory {
        public long id = 0;
        public long dateTime = 0;
        public String query = null;

        public static final String TABLE_NAME = "search_history";

        public class Columns implements BaseColumns {
            public static final String DATE_TIME = "date_time";
            public static final String QUERY = "query";
        }

        /**
         * Builds the statement with no spaces after commas, giving CREATE TABLE search_history
         * (_id INTEGER PRIMARY KEY,date_time INTEGER,query TEXT); an INTEGER PRIMARY KEY column is
         * SQLite's row id, so an insert without an _id gets one assigned.
         */
        public static String getCreateSql() {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append(TABLE_NAME + " (");
            sb.append(Columns._ID + " INTEGER PRIMARY KEY,");
            sb.append(Columns.DATE_TIME + " INTEGER,");
            sb.append(Columns.QUERY + " TEXT");
            sb.append(");");
            return sb.toString();
        }
    }

    /**
     * Same shape as SearchHistory, but stores a url instead of a query; the date_time name is
     * declared separately in each Columns class.
     */
    public static class SiteHistory {
        public long id = 0;
        public long dateTime = 0;
        public String url = null;

        public static final String TABLE_NAME = "site_history";

        public class Columns implements BaseColumns {
            public static final String DATE_TIME = "date_time";
            public static final String URL = "url";
        }

        public static String getCreateSql() {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append(TABLE_NAME + " (");
            sb.append(Columns._ID + " INTEGER PRIMARY KEY,");
            sb.append(Columns.DATE_TIME + " INTEGER,");
            sb.append(Columns.URL + " TEXT");
            sb.append(");");
            return sb.toString();
        }
    }

    /**
     * Holder for a download_task row; the table has just the _id and an integer status column.
     */
    public static class DownloadTask {
        public long id = 0;
        public int status = 0;

        public static final String TABLE_NAME = "download_task";

        public class Columns implements BaseColumns {
            public static final String STATUS = "status";
        }

        public static String getCreateSql() {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append(TABLE_NAME + " (");
            sb.append(Columns._ID + " INTEGER PRIMARY KEY,");
            sb.append(Columns.STATUS + " INTEGER");
            sb.append(");");
            return sb.toString();
        }
    }

    /**
     * Holder for a download_info row; its fields correspond to the columns in Columns below, ity
     * and uri included.
     */
    public static class DownloadInfo {
        public long id = 0;
        public long taskId = 0;
        public String url = null;
        public String baseUrl = null;
        public String imageId = null;
        public int status = 0;
        public String ity = null;
        public String uri = null;

        public static final String TABLE_NAME = "download_info";

        public class Columns implements BaseColumns {
            public static final String TASK_ID = "task_id";
            public static final String URL = "url";
            public static final String BASE_URL = "base_url";
            public static final String IMAGE_ID = "image_id";
            public static final String STATUS = "status";
            public static final String ITY = "ity";
            public static final String URI = "uri";
        }

        /**
         * Creates only six columns, _id through status; the ity and uri columns named in Columns
         * exist only after addFileExtent and addUri have run, so code reading them needs both
         * ALTER statements applied first.
         */
        public static String getCreateSql() {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append(TABLE_NAME + " (");
            sb.append(Columns._ID + " INTEGER PRIMARY KEY,");
            sb.append(Columns.TASK_ID + " INTEGER,");
            sb.append(Columns.URL + " TEXT,");
            sb.append(Columns.BASE_URL + " TEXT,");
            sb.append(Columns.IMAGE_ID + " TEXT,");
            sb.append(Columns.STATUS + " INTEGER");
            sb.append(");");
            return sb.toString();
        }

        /**
         * Produces ALTER TABLE download_info ADD COLUMN ity TEXT; SQLite rejects adding a column
         * that already exists, so each ALTER statement can run only once per database.
         */
        public static String addFileExtent() {
            StringBuilder sb = new StringBuilder();
            sb.append("ALTER TABLE ");
            sb.append(TABLE_NAME + " ");
            sb.append("ADD COLUMN ").append(Columns.ITY + " TEXT;");
            return sb.toString();
        }

        /**
         * Same pattern for the uri column; running it before or after addFileExtent gives the same
         * set of columns, with only their order in the table differing.
         */
        public static String addUri() {
            StringBuilder sb = new StringBuilder();
            sb.append("ALTER TABLE ");
            sb.append(TABLE_NAME + " ");
            sb.append("ADD COLUMN ").append(Columns.URI + " TEXT;");
            return sb.toString();
        }
    }

    /**
     * Plain holder with no table name or SQL; status starts at -1 rather than 0, unlike the other
     * holders.
     */
    public static class DownloadStatus {
        public long id = 0;
        public String url = null;
        public int status = -1;
    }

    /**
     * Holder for a search_result row; selected is a Java boolean but an INTEGER column, since
     * SQLite has no boolean type, and the visible, simg, os and ity columns have no field here.
     */
    public static class SearchResult {
        public long id = 0;
        public String imgurl = null;
        public String imgrefurl = null;
        public String usg = null;
        public int h = 0;
        public int w = 0;
        public int sz = 0;
        public String hl = null;
        public int start = 0;
        public int zoom = 0;
        public String tbnid = null;
        public int tbnh = 0;
        public int tbnw = 0;
        public String ei = null;
        public String src = null;
        public String title = null;
        public String info = null;
        public String cite = null;
        public boolean selected = false;

        public static final String TABLE_NAME = "search_result";

        public class Columns implements BaseColumns {
            public static final String IMG_URL = "imgurl";
            public static final String IMG_REF_URL = "imgrefurl";
            public static final String USG = "usg";
            public static final String H = "h";
            public static final String W = "w";
            public static final String SZ = "sz";
            public static final String HL = "hl";
            public static final String START = "start";
            public static final String ZOOM = "zoom";
            public static final String TBN_ID = "tbnid";
            public static final String TBN_H = "tbnh";
            public static final String TBN_W = "tbnw";
            public static final String EI = "ei";
            public static final String SRC = "src";
            public static final String TITLE = "title";
            public static final String INFO = "info";
            public static final String CITE = "cite";
            public static final String SELECTED = "selected";
            public static final String VISIBLE = "visible";
            public static final String SIMG = "simg";
            public static final String OS = "os";
            public static final String ITY = "ity";
        }

        /**
         * Creates twenty columns, _id through visible; only the last append lacks a trailing
         * comma, so the column list closes correctly before the closing parenthesis.
         */
        public static String getCreateSql() {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append(TABLE_NAME + " (");
            sb.append(Columns._ID + " INTEGER PRIMARY KEY,");
            sb.append(Columns.IMG_URL + " TEXT,");
            sb.append(Columns.IMG_REF_URL + " TEXT,");
            sb.append(Columns.USG + " TEXT,");
            sb.append(Columns.H + " INTEGER,");
            sb.append(Columns.W + " INTEGER,");
            sb.append(Columns.SZ + " INTEGER,");
            sb.append(Columns.HL + " TEXT,");
            sb.append(Columns.START + " INTEGER,");
            sb.append(Columns.ZOOM + " INTEGER,");
            sb.append(Columns.TBN_ID + " TEXT,");
            sb.append(Columns.TBN_H + " INTEGER,");
            sb.append(Columns.TBN_W + " INTEGER,");
            sb.append(Columns.EI + " TEXT,");
            sb.append(Columns.SRC + " TEXT,");
            sb.append(Columns.TITLE + " TEXT,");
            sb.append(Columns.INFO + " TEXT,");
            sb.append(Columns.CITE + " TEXT,");
            sb.append(Columns.SELECTED + " INTEGER,");
            sb.append(Columns.VISIBLE + " INTEGER");
            sb.append(");");
            return sb.toString();
        }

        /**
         * Adds simg; together with addFileSize (os) and addFileExtent (ity) this brings
         * search_result to twenty-three columns, and each of these ALTER statements can run only
         * once.
         */
        public static String addSimgSql() {
            StringBuilder sb = new StringBuilder();
            sb.append("ALTER TABLE ");
            sb.append(TABLE_NAME + " ");
            sb.append("ADD COLUMN ").append(Columns.SIMG + " TEXT;");
            return sb.toString();
        }

        public static String addFileSize() {
            StringBuilder sb = new StringBuilder();
            sb.append("ALTER TABLE ");
            sb.append(TABLE_NAME + " ");
            sb.append("ADD COLUMN ").append(Columns.OS + " TEXT;");
            return sb.toString();
        }
        
        public static String addFileExtent() {
            StringBuilder sb = new StringBuilder();
            sb.append("ALTER TABLE ");
            sb.append(TABLE_NAME + " ");
            sb.append("ADD COLUMN ").append(Columns.ITY + " TEXT;");
            return sb.toString();
        }
    }

    /**
     * Holder for an ads_data row pairing a url with a data text; the table has only _id, url and
     * data.
     */
    public static class AdsData {
        public long id = 0;
        public String url = null;
        public String data = null;

        public static final String TABLE_NAME = "ads_data";

        public class Columns implements BaseColumns {
            public static final String URL = "url";
            public static final String DATA = "data";
        }

        public static String getCreateSql() {
            StringBuilder sb = new StringBuilder();
            sb.append("CREATE TABLE ");
            sb.append(TABLE_NAME + " (");
            sb.append(Columns._ID + " INTEGER PRIMARY KEY,");
            sb.append(Columns.URL + " TEXT,");
            sb.append(Columns.DATA + " TEXT");
            sb.append(");");
            return sb.toString();
        }
    }
}
