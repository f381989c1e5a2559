/*
 * Reports a single download by file name or by error code; each constructor sets only one of them,
 * and both error codes are negative, so 0 means no error.
 */
package jp.beltelor.android.img.common.events;

/**
 * single download event.
 */
public class SingleDownloadEvent implements IEvent {

    public static int ERROR_CODE_URI_INVALID = -1;
    public static int ERROR_CODE_ALREADY_EXISTS = -2;
    public String fileName = null;
    public int errorCode = 0;

    public SingleDownloadEvent(String name) {
        fileName = name;
    }

    public SingleDownloadEvent(int error) {
        errorCode = error;
    }
}
