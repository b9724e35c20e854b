/*
 * Callback through which a data channel hands over a DataResponse it has received.
 */
package datachannel;

public interface DataRecvListener {
    void onDataRecv(DataResponse response);
}
