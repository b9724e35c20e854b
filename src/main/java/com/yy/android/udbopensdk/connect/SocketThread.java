/*
 * Runs one request over an already connected socket in two stages on a worker thread. It first
 * sends a key-exchange request and waits for the framed reply, which ConnectorUtils turns into a
 * cipher. It then sends the encrypted request bytes from socketParams and collects the reply,
 * decrypting it as it arrives. Every message in both directions carries a four-byte little-endian
 * length prefix; replies accumulate in repBuf, with repIndex marking the filled end, and the
 * buffer is reset between the stages. The outcome is parsed through socketParams and posted to
 * ISocketCallBack on the main looper, and run always ends by removing the connection from
 * SocketConnect and closing the streams and socket.
 */
package com.yy.android.udbopensdk.connect;

import android.os.Handler;
import android.os.Looper;

import com.yy.android.tools.ErrorCode;
import com.yy.android.udbopensdk.OpenUdbSdk;
import com.yy.android.udbopensdk.callback.ISocketCallBack;
import com.yy.android.udbopensdk.callback.IUdbResult;
import com.yy.android.sharesdk.log.LogUtil;
import com.yy.android.udbopensdk.parser.UdbProtoParser;
import com.yy.android.udbopensdk.utils.CommonUtils;
import com.yy.android.udbopensdk.utils.EncryptCipher;
import com.yy.android.udbopensdk.utils.UdbException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SocketThread implements Runnable {

    private static final String TAG = "SocketThread";

    private Socket socket;
    private ISocketParams socketParams;
    private ISocketCallBack iSocketCallBack;

    private ConnectorUtils connector;
    private ConnectorUtils.ExchangeKeyResult exchangeKeyResult;

    /**
     * Size of the length prefix that starts every frame sent or received.
     */
    private static final int HEAD_SIZE_LEN = 4;
    /**
     * Read timeout in milliseconds (15000); a blocking read that waits longer raises
     * SocketTimeoutException, handled in run.
     */
    private static final int TIME_OUT = 1000 * 15;

    private static final int EACH_READ_SIZE = 1024;
    /**
     * Static and rewritten by resizeBuffer, so a later instance starts its repBuf at the last
     * grown size.
     */
    private static int MAX_BUFFER = 2048;
    /**
     * Holds the current reply, length prefix included; repIndex counts the bytes filled so far.
     */
    private byte[] repBuf = new byte[MAX_BUFFER];
    private int repIndex = 0;


    //最大等待30s
    public static long MAX_INTERVAL = 1000 * 30;


    /**
     * Bound to the main looper, so every callback below runs on the UI thread rather than on the
     * thread executing run.
     */
    private Handler handler;

    private String ip_port;

    /**
     * Records the peer as "host:port" both here and in OpenUdbSdk.INSTANCE.currip; any exception
     * while reading the address is swallowed and leaves ip_port null.
     */
    public SocketThread(Socket socket, ISocketParams socketParams, ISocketCallBack iSocketCallBack) {
        this.socket = socket;
        this.socketParams = socketParams;
        this.iSocketCallBack = iSocketCallBack;
        connector = new ConnectorUtils();
        handler = new Handler(Looper.getMainLooper());
        try {
            int port = socket.getPort();
            ip_port = socket.getInetAddress().getHostAddress() + ":" + port;
            OpenUdbSdk.INSTANCE.currip = ip_port;
        } catch (Exception e) {
        }
    }

    @Override
    public void run() {
        Boolean isTimeout = false;
        Boolean isKeyEx = false;
        Boolean isRequest = false;
        InputStream ipStream = null;
        OutputStream opStream = null;
        // Reference time for the MAX_INTERVAL limit of each stage; it is reset before stage two.
        long start = System.currentTimeMillis();
        long begin = System.currentTimeMillis();

        try {
            socket.setSoTimeout(TIME_OUT);
            socket.setTcpNoDelay(true);

            opStream = socket.getOutputStream();
            // Stage one: the key-exchange request goes out unencrypted, because no cipher exists
            // until its reply is processed.
            byte[] sendData = getWriteData(connector.getExchangeKeyReq());
            LogUtil.i(TAG, " sendData length = %s", sendData.length);
            opStream.write(sendData);
            opStream.flush();
            // Polls available() instead of blocking, so the loop spins until bytes arrive or more
            // than MAX_INTERVAL (30 s) has passed since start.
            while (!isTimeout) {
                ipStream = socket.getInputStream();
                int inLen = ipStream.available();
                if (inLen > 0) {
                    LogUtil.i(TAG, " ipStream size = %s", inLen);
                    boolean ret = readStream(ipStream, false);
                    if (ret) {
                        break;
                    }
                }
                long now = System.currentTimeMillis();
                boolean ret = now - start > MAX_INTERVAL;
                if (ret) {
                    isTimeout = true;
                }
            }
            //取到交换Key 信息
            if (!isTimeout && repBuf != null && repIndex > 0) {
                byte[] protoData = getProtoData();
                exchangeKeyResult = connector.doExchangeKey(protoData);

                // An err of ConnectErr.UNKNOWN is what counts as a successful exchange here; a
                // null result or any other err skips stage two and ends in networkTimeout.
                if (exchangeKeyResult != null && exchangeKeyResult.err == ConnectReporter.ConnectErr.UNKNOWN) {
                    isKeyEx = true;
                    // Emptying the buffer makes the second reply's length prefix land at offset 0,
                    // where doReadAck reads it.
                    repIndex = 0;
                    repBuf = null;
                    repBuf = new byte[MAX_BUFFER];
                    LogUtil.i(TAG, "parser result != null");
                    byte[] writeData = getWriteData(socketParams.getReqByteData());
                    opStream = socket.getOutputStream();
                    // The whole frame, length prefix included, is encrypted with the exchanged
                    // cipher.
                    opStream.write(encrypt(writeData));
                    opStream.flush();
                    isRequest = true;
                    LogUtil.i(TAG, "server = %s, sendDataRequest length = %s ", socket.getInetAddress().getHostAddress(), writeData.length);

                    // Restarting the clock gives stage two its own 30 s window.
                    start = System.currentTimeMillis();
                    while (true) {
                        ipStream = socket.getInputStream();
                        int inLen = ipStream.available();
                        if (inLen > 0) {
                            LogUtil.i(TAG, " repStreamLen size = %s", inLen);
                            // true makes readStream decrypt each chunk before it is stored.
                            if (readStream(ipStream, true)) {
                                break;
                            }
                        }
                        long now = System.currentTimeMillis();
                        if (now - start > MAX_INTERVAL) {
                            isTimeout = true;
                            LogUtil.e(TAG, " connect too long ,no data back remote_ip[" + CommonUtils.GetPeerIP(socket) + ":" + CommonUtils.GetPeerPort(socket) + "]");
                            break;
                        }
                    }
                }
            }
             /*处理结果*/
            if (!isTimeout && isKeyEx && isRequest) {
                handleResult();
            } else {
                networkTimeout(iSocketCallBack);
            }
            repIndex = 0;
            repBuf = null;
            LogUtil.i(TAG, " finish  run ");
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            SocketConnect.INSTANCE.removeBestIpPort(ip_port);
            transMsgFail(iSocketCallBack, ErrorCode.get(-127));
            LogUtil.i(TAG, " SocketTimeoutException :" + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            SocketConnect.INSTANCE.removeBestIpPort(ip_port);
            transMsgFail(iSocketCallBack, ErrorCode.get(-128));
            LogUtil.i(TAG, " IOException :" + e.getMessage());
        } catch (UdbException e) {
            e.printStackTrace();
            SocketConnect.INSTANCE.removeBestIpPort(ip_port);
            transMsgFail(iSocketCallBack, "-131##" + e.getMessage());
            LogUtil.i(TAG, " IOException :" + e.getMessage());
        } catch (Exception e) {
            transMsgFail(iSocketCallBack, ErrorCode.get(-129));
            e.printStackTrace();
            LogUtil.i(TAG, " IOException :" + e.getMessage());
        } finally {
            // Runs on every exit path, so the connection entry is removed and resources closed
            // even after an exception.
            SocketConnect.INSTANCE.removeConnect(socketParams);
            try {
                if (null != opStream) {
                    opStream.close();
                }
                if (null != ipStream) {
                    ipStream.close();
                }
                if (null != socket && !socket.isClosed()) {
                    socket.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Parses the reply payload in three steps (ack, proto, result); a null at each step maps to
     * its own error code, so the callback gets exactly one onResult or onFail.
     */
    private void handleResult() {
        byte[] protoData = getProtoData();
        UdbProtoParser.TransMsgAck transMsgAck = socketParams.parseResultAck(protoData);

        if (transMsgAck == null) {
            transMsgFail(iSocketCallBack, ErrorCode.get(-123));
        } else if (transMsgAck.result == UdbProtoParser.TransMsgAck.Result.SUCCESS) {
            UdbProtoParser.UdbProto result = socketParams.parseResultData(transMsgAck);
            if (result != null) {
                IUdbResult iResult = socketParams.transResultData(result);
                if (iResult != null) {
                    transMsgSuc(iSocketCallBack, iResult);
                } else {
                    transMsgFail(iSocketCallBack, ErrorCode.get(-125));
                }
            } else {
                transMsgFail(iSocketCallBack, ErrorCode.get(-124));
            }
        } else {
            // A non-success ack is translated by the Result overload of transMsgFail.
            transMsgFail(iSocketCallBack, transMsgAck.result);
        }
    }


    /**
     * On the main thread, success first records ip_port as the best address in SocketConnect, then
     * delivers the result with its account data.
     */
    private void transMsgSuc(final ISocketCallBack iSocketCallBack, final IUdbResult iUdbResult) {
        LogUtil.i(TAG, " reqData length ,== null %s  ", iUdbResult == null);
        LogUtil.i(TAG, " ISocketCallBack  ,== null %s  ", iSocketCallBack == null);
        final long start = System.currentTimeMillis();
        if (iSocketCallBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    LogUtil.i(TAG, " doCallBack  ,time: %s  ", System.currentTimeMillis() - start);
                    SocketConnect.INSTANCE.setBestIpPort(ip_port);
                    iSocketCallBack.onResult(iUdbResult, socketParams.getAccountData(iUdbResult));
                }
            });
        }
    }

    private void networkTimeout(final ISocketCallBack iSocketCallBack) {
        if (iSocketCallBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SocketConnect.INSTANCE.removeBestIpPort(ip_port);
                    iSocketCallBack.onFail(ErrorCode.get(-126));
                }
            });
        }
    }

    /**
     * Maps the ack Result to an error code: INVALID_PARAM and TIMEOUT each have their own, and
     * every other value shares one.
     */
    private void transMsgFail(final ISocketCallBack iSocketCallBack, final UdbProtoParser.TransMsgAck.Result result) {
        if (iSocketCallBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (result == UdbProtoParser.TransMsgAck.Result.INVALID_PARAM) {
                        iSocketCallBack.onFail(ErrorCode.get(-132));
                    } else if (result == UdbProtoParser.TransMsgAck.Result.TIMEOUT) {
                        iSocketCallBack.onFail(ErrorCode.get(-133));
                    } else {
                        iSocketCallBack.onFail(ErrorCode.get(-134));
                    }
                }
            });
        }
    }

    private void transMsgFail(final ISocketCallBack iSocketCallBack, final String errMsg) {
        if (iSocketCallBack != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    iSocketCallBack.onFail(errMsg);
                }
            });
        }
    }

    /**
     * Strips the length prefix: with repIndex 104 it returns the 100 payload bytes starting at
     * offset 4; fewer than 4 bytes collected gives null.
     */
    private byte[] getProtoData() {
        int protoLen = repIndex - HEAD_SIZE_LEN;
        if (protoLen < 0) {
            return null;
        }
        byte[] ret = new byte[protoLen];
        System.arraycopy(repBuf, HEAD_SIZE_LEN, ret, 0, protoLen);
        return ret;
    }

    /**
     * Appends one chunk, rereads the declared length from the first four bytes, and reports the
     * frame complete when repIndex equals that length plus 4; for example a declared length of 100
     * and a single 104-byte chunk returns true.
     */
    private boolean doReadAck(byte[] buff, int len, boolean isDecrypted) throws IOException, UdbException {
        resizeBuffer(repIndex + len, isDecrypted);
        System.arraycopy(buff, 0, repBuf, repIndex, len);
        repIndex += len;
        int head = getLittleEndianInt(repBuf, 0);
        LogUtil.i(TAG, "  head length = %s , Index = %s", head, repIndex);
        resizeBuffer(Math.max(head, len), isDecrypted);

        boolean finished = repIndex == head + HEAD_SIZE_LEN;
        return finished;
    }

    /**
     * Grows only when realSize exceeds capacity, rounding up to whole 1024-byte blocks plus one
     * spare: 3000 gives (2 + 2) * 1024 = 4096. Above 2 MiB it throws UdbException carrying the
     * first 12 buffered bytes, and only the repIndex bytes already filled are copied into the new
     * array.
     */
    private void resizeBuffer(int realSize, boolean isDecrypted) throws IOException, UdbException {
        boolean resize = realSize > repBuf.length;
        LogUtil.i(TAG, String.format("resizeBuffer bytes buffer size len:%d repIndex:%d", realSize, repIndex));
        if (resize) {
            if (realSize > 2 * 1024 * 1024) {//2M
                LogUtil.i(TAG, "Expect " + realSize + " bytes buffer size. maybe OOM. give up");
                byte[] endData = new byte[12];
                System.arraycopy(repBuf, 0, endData, 0, endData.length);
                throw new UdbException(String.format("too large buffer size(%d) repIndex(%d) read(%s) databuff_16(%s)", realSize, repIndex, isDecrypted ? "receive data" : "receive rsa key", new String(endData)));
            }
            // Integer division floors realSize / 1024, and the +2 covers the remainder plus one
            // extra block.
            int bufferSize = (realSize / EACH_READ_SIZE + 2) * EACH_READ_SIZE;
            byte[] bigBuffer = new byte[bufferSize];
            System.arraycopy(repBuf, 0, bigBuffer, 0, repIndex);
            repBuf = bigBuffer;
            MAX_BUFFER = bufferSize;
        }
    }

    /**
     * Reads chunks of up to 1024 bytes, each read blocking for at most TIME_OUT, and decrypts each
     * chunk in place before it is added to repBuf. It returns true once a frame is complete and
     * false when the stream ends first.
     */
    public boolean readStream(InputStream is, boolean isDecrypted) throws IOException, UdbException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] retBuf = new byte[EACH_READ_SIZE];
        int len;
        while ((len = is.read(retBuf)) != -1) {
            LogUtil.i(TAG, " readStream ");
            bos.write(retBuf, 0, len);

            if (isDecrypted) {
                decrypt(retBuf, 0, len);
            }
            if (doReadAck(retBuf, len, isDecrypted)) {
                return true;
            }
            bos.write(retBuf, 0, len);
        }
        LogUtil.i(TAG, " before return ");
        return false;
    }

    /**
     * Prefixes the payload with its length in little-endian order; a 10-byte payload becomes 14
     * bytes starting 0A 00 00 00.
     */
    private byte[] getWriteData(byte[] reqData) {
        int len = reqData.length;
        LogUtil.i(TAG, " getWriteData length = %s ", len);
        ByteBuffer buffer = ByteBuffer.allocate(HEAD_SIZE_LEN);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(len);
        ((Buffer) buffer).flip();
        byte[] totalBytes = new byte[reqData.length + HEAD_SIZE_LEN];
        System.arraycopy(buffer.array(), 0, totalBytes, 0, HEAD_SIZE_LEN);
        System.arraycopy(reqData, 0, totalBytes, HEAD_SIZE_LEN, reqData.length);
        return totalBytes;
    }

    /**
     * Assembles the value low byte first; the masks stop sign extension, so a byte 0xFF
     * contributes 255 rather than -1. Bytes index through index + 3 must exist in the array.
     */
    public static int getLittleEndianInt(byte[] retAck, int index) {
        return (retAck[index + 0] & 0xff) | ((retAck[index + 1] << 8) & 0xff00)  // |表示按位或
                | ((retAck[index + 2] << 16) & 0xff0000) | ((retAck[index + 3] << 24) & 0xff000000);
    }

    /**
     * Returns the data unchanged when no cipher has been exchanged yet.
     */
    protected byte[] encrypt(byte[] data) {
        if (exchangeKeyResult != null) {
            EncryptCipher encrypt = exchangeKeyResult.cipher;
            if (encrypt != null) {
                LogUtil.i(TAG, " encrypt  begin ");
                return encrypt.encrypt(data);
            }
        }
        return data;
    }

    /**
     * Decrypts the given range in place, and does nothing without an exchanged cipher.
     */
    protected void decrypt(byte[] data, int offset, int len) {
        if (exchangeKeyResult != null) {
            EncryptCipher encrypt = exchangeKeyResult.cipher;
            if (encrypt != null) {
                encrypt.decrypt(data, offset, len);
            }
        }
    }

}
