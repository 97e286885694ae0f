/*
 * Checked exception for push I/O failures that can carry an integer status code beside the message
 * and cause.
 */
package com.dalmelia.push.client;

public class WpnsIoException extends Exception {


    private static final long serialVersionUID = -3498030210182928387L;

    /**
     * Status code 600 marks a closed socket channel; callers pass it in through a constructor or
     * setStatusCode.
     */
    public static final int SOCKET_CHANNEL_CLOSED = 600;
    /**
     * Stays -1 unless a constructor with a statusCode argument or setStatusCode sets it.
     */
    private int statusCode = -1;

    public WpnsIoException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Takes only a cause, so getMessage comes from that cause.
     */
    public WpnsIoException(Exception e) {
        super(e);
    }

    public WpnsIoException(String detailMessage, int statusCode) {
        super(detailMessage);
        this.statusCode = statusCode;
    }

    public WpnsIoException(String detailMessage, Exception e) {
        super(detailMessage, e);
    }

    public WpnsIoException(String detailMessage, Exception e, int statusCode) {
        super(detailMessage, e);
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public WpnsIoException() {
        super();
    }

    public WpnsIoException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public WpnsIoException(Throwable throwable) {
        super(throwable);
    }

    public WpnsIoException(int statusCode) {
        super();
        this.statusCode = statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
