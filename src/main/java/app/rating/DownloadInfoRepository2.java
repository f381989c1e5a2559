/*
 * Keeps the DownloadInfoDao it receives after a null check on the parameter; no methods are
 * defined here.
 */
package app.rating;

import checks.ResultRenderers;
import images.DownloadInfoDao;

public final class DownloadInfoRepository2 implements DownloadInfoRepository {
    public final DownloadInfoDao dao;

    public DownloadInfoRepository2(DownloadInfoDao downloadInfoDao) {
        ResultRenderers.checkNotNullParameter(downloadInfoDao, "downloadInfoDao");
        this.dao = downloadInfoDao;
    }
}
