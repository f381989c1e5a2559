/*
 * Keeps the DownloadTaskDao it receives after a null check on the parameter; no methods are
 * defined here.
 */
package app.rating;

import checks.ResultRenderers;
import images.DownloadTaskDao;

public final class DownloadTaskRepository2 implements DownloadTaskRepository {
    public final DownloadTaskDao dao;

    public DownloadTaskRepository2(DownloadTaskDao downloadTaskDao) {
        ResultRenderers.checkNotNullParameter(downloadTaskDao, "downloadTaskDao");
        this.dao = downloadTaskDao;
    }
}
