/*
 * Static helpers that talk to an object storage service over HttpURLConnection. They upload a
 * local file with PUT, download to a file or to a ByteBuffer with GET, check for an object with
 * HEAD, and list keys page by page with GET plus XML parsing. When isFullPath is true, each
 * request gets a Date header from getGmtDate and an Authorization header from authorization, which
 * signs a newline-joined string with sign; otherwise key alone is the URL and nothing is signed.
 * Transfers copy in chunks of at most 100 KB and call an optional ProgressListener after each
 * chunk, which can cancel by returning false. listObjects drives listPage and parseKeys, and the
 * next-page marker comes back through a shared AtomicReference.
 */
package com.hy.shucn;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Xml;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.security.InvalidParameterException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class OssUtils {

    /** OSS文件信息  */
    public static class ObjectInfo{
        /** 文件key */
        public String key = null;
        /** 文件ETag */
        public String etag = null;
    }

    /** OSS操作进度回调接口 */
    public static abstract class ProgressListener{
        /**
         * 上传或下载的进度
         * @param uploaded 已上传/下载的大小
         * @param total 总大小
         * @return true - 继续上传/下载，false - 停止上传下载
         */
        abstract public boolean onProgress(long uploaded, long total);
    }

    /**
     * Gives a string such as "EEE, dd MMM yyyy HH:mm:ss GMT". Locale.US keeps day and month names
     * in English and the GMT zone keeps the clock in UTC, so the same value can go both in the
     * Date header and in the signed string.
     */
    public static String getGmtDate() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("GMT"));
        return df.format(c.getTime());
    }

    /**
     * 上传文件
     * @param server 服务器地址
     * @param bucket bucket名称
     * @param accessId OSS_ACCESS_KEY_ID
     * @param accessKey OSS_ACCESS_KEY_SECRET
     * @param isFullPath 为true时在key前加上server并对请求签名
     * @param key 文件在bucket路径下的key
     * @param file 本地上传文件名
     * @param listener 进度回调接口
     * @return ObjectInfo 上传成功返回文件信息
     * @throws NetworkErrorException
     * @throws NullPointerException
     * @throws InvalidParameterException
     * @throws InterruptedException
     * @throws IOException
     */
    public static ObjectInfo uploadFile(String server, String bucket, String accessId, String accessKey, boolean isFullPath,
                                        String key, String file, ProgressListener listener)
            throws NetworkErrorException, NullPointerException, InvalidParameterException,
            InterruptedException, IOException {

        // Both arguments are checked before any file or connection is opened, so a null argument
        // leaves nothing to close.
        if (key == null) {
            throw new NullPointerException("OSS.uploadFile"
                    + ": url is null");
        }
        if (file == null) {
            throw new NullPointerException("OSS.uploadFile"
                    + ": file name is null");
        }

        OutputStream out = null;
        FileInputStream input = null;
        try {
            File file_=new File(file);
            input=new FileInputStream(file_);
            // With isFullPath false, key must already be a full URL. With true, server and key are
            // joined as they are, so server must carry its own trailing '/', e.g. server ending in
            // '/' plus key "a/b.bin".
            URL url = new URL((isFullPath?server:"")+key);
            // Allows restricted headers such as Content-Length to be set through
            // setRequestProperty on implementations that read this system property.
            System.setProperty("sun.net.http.allowRestrictedHeaders", "true");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("PUT");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(15000);
            conn.setDoOutput(true);

            // This value must equal the content type line of the signed string below; changing one
            // without the other makes the signature fail to match.
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            conn.setRequestProperty("Content-Length", String.valueOf(file_.length()));
            // The signed string has these lines: verb, an empty line for the content MD5, content
            // type, date, and then "/bucket/" followed by key.
            if(isFullPath) {
                String date = getGmtDate();
                String stringToSign = "";
                stringToSign += "PUT" + "\n";
                stringToSign += "" + "\n";
                stringToSign += "application/octet-stream" + "\n";
                stringToSign += date + "\n";
                stringToSign += "/" + bucket + "/";
                stringToSign += key;
                String auth = authorization(accessId, accessKey, stringToSign);
                conn.setRequestProperty("Date",date);
                conn.setRequestProperty("Authorization", auth);
            }
            // Every request header is set before this call, because getOutputStream opens the
            // connection and request properties can no longer be changed after that.
            out = conn.getOutputStream();
            long totalSize = file_.length();
            byte[] buf = new byte[1024 * 100];
            int len = 0;
            int total = 0;
            // total counts the bytes written so far and is reported against the file length; e.g.
            // a 250 KB file reports 100 KB, then 200 KB, then 250 KB.
            while ((len = input.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, len);
                total += len;
                if(listener != null){
                    if(!listener.onProgress(total, totalSize)){
                        // This is not an IOException, so it skips the catch blocks below, and
                        // finally still closes both streams.
                        throw new InterruptedException("OSS.uploadFile"
                                + ": uploading is interrupted");
                    }
                }
            }
            out.flush();

            // getResponseCode completes the request. Only 200 counts as success, so any other
            // code, including other 2xx codes, becomes NetworkErrorException.
            if (conn.getResponseCode() != 200) {
                // 读取错误响应内容（未使用），读取失败时忽略
                try {
                    BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getErrorStream()));
                    StringBuffer buffer = new StringBuffer();
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        buffer.append(line);
                    }
                } catch (Throwable ignored) {
                }
                throw new NetworkErrorException("OSS.uploadFile"
                        + ": uploading failed");
            }

            ObjectInfo info = new ObjectInfo();
            info.key = key;
            info.etag = conn.getHeaderField("ETag");
            return info;
        } catch (FileNotFoundException e) {
            throw new FileNotFoundException("OSS.uploadFile"
                    + ": file does not exist");
        } catch (MalformedURLException e) {
            throw new InvalidParameterException("OSS.uploadFile"
                    + ": bad url format");
        } catch (IOException e) {
            // A null out means the failure happened before the request body stream existed, so it
            // is reported as a connection error; once out is set, it is reported as a transfer
            // error.
            if(out == null){
                throw new NetworkErrorException("OSS.uploadFile"
                        + ": can not connect to url:" + key);
            }else {
                throw new IOException("OSS.uploadFile"
                        + ": error occurred while uploading");
            }
        } finally {
            if (out != null) {
                out.close();
            }
            if(input!=null){
                input.close();
            }
        }
    }

    /**
     * Computes HMAC-SHA1 over the UTF-8 bytes, keyed by the secret. NO_WRAP keeps the Base64 text
     * on one line so it can go into a header.
     */
    public static String sign(String stringToSign, String accessKeySecret) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(
                accessKeySecret.getBytes("UTF-8"), "HmacSHA1"));
        byte[] signData = mac.doFinal(stringToSign.getBytes("UTF-8"));
        String signature = Base64.encodeToString(signData, Base64.NO_WRAP);
        return signature;
    }

    /**
     * Builds "OSS <id>:<signature>". If sign throws, the exception is dropped and the empty string
     * is returned, and that empty value is then sent as the Authorization header.
     */
    public static String authorization(String accessKeyId, String accessKeySecret, String canonicalString) {
        String auth = "";
        try {
            auth = "OSS " + accessKeyId + ":" + sign(canonicalString, accessKeySecret);
        } catch (Exception e) {

        }
        return auth;
    }

    /**
     * 下载文件
     * @param server 服务器地址
     * @param bucket bucket名称
     * @param accessId OSS_ACCESS_KEY_ID
     * @param accessKey OSS_ACCESS_KEY_SECRET
     * @param isFullPath 为true时在key前加上server并对请求签名
     * @param key 文件在bucket路径下的key
     * @param file 本地文件名
     * @param listener 进度回调接口
     * @return ObjectInfo 下载成功返回文件信息
     * @throws NetworkErrorException
     * @throws IOException
     * @throws InterruptedException
     */
    public static ObjectInfo downloadFile(String server, String bucket, String accessId, String accessKey, boolean isFullPath,
                                          String key, String file, ProgressListener listener)
            throws NetworkErrorException, IOException, InterruptedException {

        if (key == null) {
            throw new NullPointerException("Cmn.downloadFile"
                    + ": url is null");
        }
        if (file == null) {
            throw new NullPointerException("Cmn.downloadFile"
                    + ": file name is null");
        }

        InputStream in = null;
        OutputStream out = null;
        try {
            URL url = new URL((!isFullPath?"":server)+key);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(15000);
            // The content type line of the signed string is empty here because a GET sends no
            // Content-Type header.
            if(isFullPath) {
                String date = getGmtDate();
                String stringToSign = "";
                stringToSign += "GET" + "\n";
                stringToSign += "" + "\n";
                stringToSign += "\n";
                stringToSign += date + "\n";
                stringToSign += "/" + bucket + "/";
                stringToSign += key;
                String auth = authorization(accessId, accessKey, stringToSign);
                conn.setRequestProperty("Date", date);
                conn.setRequestProperty("Authorization", auth);
            }
            conn.connect();

            in = conn.getInputStream();
            // The local file is created or truncated only after the response stream has opened, so
            // a failed request that throws in getInputStream leaves an existing file untouched.
            out = new FileOutputStream(file);
            // getContentLength returns -1 when the header is missing, and that value is passed to
            // the listener unchanged.
            int totalSize = conn.getContentLength();
            byte[] buf = new byte[1024 * 100];
            int len = 0;
            int total = 0;
            while ((len = in.read(buf, 0, buf.length)) != -1) {
                out.write(buf, 0, len);
                total += len;
                if(listener != null){
                    if(!listener.onProgress(total, totalSize)){
                        throw new InterruptedException("Cmn.downloadFile"
                                + ": downloading is interrupted");
                    }
                }
            }
            out.flush();

            ObjectInfo info = new ObjectInfo();
            info.key = key;
            info.etag = conn.getHeaderField("ETag");
            return info;
        } catch (MalformedURLException e) {
            throw new InvalidParameterException("Cmn.downloadFile"
                    + ": bad url format");
        } catch (IOException e) {
            // HttpURLConnection.getInputStream throws FileNotFoundException for a 404, and
            // FileOutputStream throws it when the local path cannot be opened; both are rethrown
            // as they are.
            if (e instanceof FileNotFoundException) {
                throw e;
            }
            // A null in means the response stream was never opened, so the failure is reported as
            // a connection error rather than a transfer error.
            if(in == null){
                throw new NetworkErrorException("Cmn.downloadFile"
                        + ": can not connect to url:" + key);
            }else {
                throw new IOException("Cmn.downloadFile"
                        + ": error occurred while downloading");
            }
        } finally {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 下载文件，同步阻塞函数，只适合小文件下载
     * @param server 服务器地址
     * @param bucket bucket名称
     * @param accessId OSS_ACCESS_KEY_ID
     * @param accessKey OSS_ACCESS_KEY_SECRET
     * @param isFullPath 为true时在key前加上server并对请求签名
     * @param key 文件在bucket路径下的key
     * @param listener 进度回调接口
     * @return 成功返回文件内容
     * @throws NullPointerException
     * @throws NetworkErrorException
     * @throws IOException
     * @throws InterruptedException
     */
    public static ByteBuffer downloadBuffer(String server, String bucket, String accessId, String accessKey, boolean isFullPath,
                                            String key, ProgressListener listener)
            throws NetworkErrorException, NullPointerException, InvalidParameterException,
                    InterruptedException, IOException {

        if (key == null) {
            throw new NullPointerException("Cmn.downloadBuffer"
                    + ": url is null");
        }

        InputStream in = null;
        try {
            URL url = new URL((isFullPath?server:"")+key);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(15000);
            if(isFullPath){
                String date = getGmtDate();
                String stringToSign = "";
                stringToSign += "GET" + "\n";
                stringToSign += "" + "\n";
                stringToSign += "\n";
                stringToSign += date + "\n";
                stringToSign += "/" + bucket + "/";
                stringToSign += key;
                String auth = authorization(accessId, accessKey, stringToSign);
                conn.setRequestProperty("Date",date);
                conn.setRequestProperty("Authorization", auth);
            }
            conn.connect();

            in = conn.getInputStream();
            // The buffer starts at 256 KB and doubles whenever the next chunk would reach its
            // capacity. A chunk is at most 100 KB and the capacity is at least 256 KB, so one
            // doubling always makes room. For example, after 200 KB has been read, a third 100 KB
            // read gives 300 >= 256, so the capacity becomes 512 KB and the 200 KB already read is
            // copied over.
            int initSize = 1024 * 256;
            ByteBuffer buffer = ByteBuffer.allocate(initSize);
            byte[] buf = new byte[1024 * 100];
            int len = 0;
            int total = 0;
            int tmpSize = initSize;
            while ((len = in.read(buf, 0, buf.length)) != -1) {
                if((total + len) >= tmpSize) {
                    tmpSize = tmpSize * 2;
                    ByteBuffer tmpBuffer = ByteBuffer.allocate(tmpSize);
                    tmpBuffer.put(buffer.array(), 0, total);
                    buffer = tmpBuffer;
                }
                buffer.put(buf, 0, len);
                total += len;
                if(listener != null){
                    // The second argument is tmpSize, the current buffer capacity, not a content
                    // length.
                    if(!listener.onProgress(total, tmpSize)){
                        throw new InterruptedException("Cmn.downloadBuffer"
                                + ": downloading is interrupted");
                    }
                }
            }

            // Exactly total bytes are copied into a buffer of that size, and the buffer is rewound
            // so the caller reads from position 0 up to limit total. An empty body yields a
            // zero-length buffer.
            ByteBuffer outBuffer = ByteBuffer.allocate(total);
            outBuffer.put(buffer.array(), 0, total);
            outBuffer.rewind();
            return  outBuffer;
        } catch (MalformedURLException e) {
            throw new InvalidParameterException("Cmn.downloadBuffer"
                    + ": bad url format");
        } catch (IOException e) {
            if(in == null){
                throw new NetworkErrorException("Cmn.downloadBuffer"
                        + ": can not connect to url:" + key);
            }else {
                throw new IOException("Cmn.downloadBuffer"
                        + ": error occurred while downloading");
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }
    }

    /**
     * 检查bucket内文件是否存在
     * @param server 服务器地址
     * @param bucket bucket名称
     * @param accessId OSS_ACCESS_KEY_ID
     * @param accessKey OSS_ACCESS_KEY_SECRET
     * @param isFullPath 为true时在key前加上server并对请求签名
     * @param key 文件在bucket路径下的key
     * @return 存在返回文件信息，否则返回null
     * @throws InterruptedException
     * @throws IOException
     */
    public static ObjectInfo existObject(String server, String bucket, String accessId, String accessKey, boolean isFullPath, String key)
            throws NetworkErrorException, InterruptedException, IOException {
        if (key == null) {
            throw new NullPointerException("Cmn.existObject"
                    + ": url is null");
        }

        try  {
            URL url = new URL((isFullPath?server:"")+key);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // HEAD returns only headers, so a shorter 5 second read timeout is used than for
            // transfers.
            conn.setRequestMethod("HEAD");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if(isFullPath){
                String date = getGmtDate();
                String stringToSign = "";
                stringToSign += "HEAD" + "\n";
                stringToSign += "" + "\n";
                stringToSign += "\n";
                stringToSign += date + "\n";
                stringToSign += "/" + bucket + "/";
                stringToSign += key;
                String auth = authorization(accessId, accessKey, stringToSign);
                conn.setRequestProperty("Date",date);
                conn.setRequestProperty("Authorization", auth);
            }

            conn.connect();
            // A 404 returns null. Any other non-2xx code throws an IOException here, which the
            // catch below rethrows with its generic transfer message.
            int responseCode = conn.getResponseCode();

            if(responseCode == HttpURLConnection.HTTP_NOT_FOUND) {
                return null;
            }else if(responseCode/100 != 2) {
                throw new IOException("Cmn.existObject"
                        + ": Access deny!");
            }

            ObjectInfo info = new ObjectInfo();
            info.key = key;
            info.etag = conn.getHeaderField("ETag");
            return info;
        } catch (MalformedURLException e) {
            throw new InvalidParameterException("Cmn.existObject"
                    + ": bad url format");
        } catch (IOException e) {
            if (e instanceof FileNotFoundException) {
                throw e;
            }
            throw new IOException("Cmn.existObject"
                    + ": error occurred while downloading");
        }
    }

    /**
     * Produces a UTF-8 document with standalone="yes": <Delete><Quiet>true</Quiet> followed by one
     * <Object><Key>k</Key></Object> per list entry, in list order. An empty list gives Delete
     * containing only Quiet. If the serializer throws an IOException, the bytes written up to that
     * point are returned.
     */
    public static byte[] buildDeleteXml(ArrayList<String> keyList) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try {
            XmlSerializer xml = Xml.newSerializer();
            xml.setOutput(buffer, "UTF-8");
            xml.startDocument("UTF-8", true);
            xml.startTag(null, "Delete");
            xml.startTag(null, "Quiet");
            xml.text("true");
            xml.endTag(null, "Quiet");
            for(String key : keyList) {
                xml.startTag(null,"Object");
                xml.startTag(null, "Key");
                xml.text(key);
                xml.endTag(null,"Key");
                xml.endTag(null,"Object");
            }
            xml.endTag(null,"Delete");
            xml.flush();
            buffer.flush();
        }catch (IOException e){
        }
        return buffer.toByteArray();
    }

    /**
     * Fetches pages until a response carries no NextMarker and merges their keys into one TreeSet,
     * so the result is sorted and a key seen on several pages appears once.
     */
    public static TreeSet<String> listObjects(String server, String bucket, String accessId, String accessKey, boolean isFullPath,
                                              String query, boolean checkMarker)
            throws NetworkErrorException, IOException {
        TreeSet<String> fileSet = new TreeSet<>();
        AtomicReference<String> marker = new AtomicReference<>(null);
        do {
            String req = query;
            if(!TextUtils.isEmpty(marker.get())){
                // A marker already present in query is cut off from its last "&marker" to the end,
                // along with anything after it, before the new marker is appended. URLEncoder
                // turns spaces into '+', which is replaced with %20; e.g. the marker "a b/c"
                // becomes "&marker=a%20b%2Fc".
                if(query.contains("&marker=")) {
                    int pos = query.lastIndexOf("&marker");
                    req = query.substring(0, pos);
                }
                req += "&marker=" + URLEncoder.encode(marker.get(), "UTF-8").replace("+", "%20");
            }
            // The marker is cleared before each page, so the loop stops unless parseKeys stores a
            // new NextMarker.
            marker.set(null);
            TreeSet<String> pageSet = listPage(server, bucket, accessId, accessKey, isFullPath, req, marker);
            fileSet.addAll(pageSet);
        } while (!TextUtils.isEmpty(marker.get()));
        return fileSet;
    }

    /**
     * Requests one page. The URL is always server plus query, whatever isFullPath is; isFullPath
     * only decides signing, and the signed resource is just "/bucket/" without the query.
     */
    public static TreeSet<String> listPage(String server, String bucket, String accessId, String accessKey, boolean isFullPath,
                                           String query, AtomicReference<String> marker)
            throws NetworkErrorException, IOException {
        InputStream in = null;
        try {
            URL url = new URL(server + query);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if(isFullPath) {
                String date = getGmtDate();
                String stringToSign = "";
                stringToSign += "GET" + "\n";
                stringToSign += "" + "\n";
                stringToSign += "\n";
                stringToSign += date + "\n";
                stringToSign += "";
                stringToSign += "/" + bucket + "/";
                String auth = authorization(accessId, accessKey, stringToSign);
                conn.setRequestProperty("Date", date);
                conn.setRequestProperty("Authorization", auth);
            }
            conn.connect();

            int responseCode = conn.getResponseCode();
            // A non-2xx code throws while in is still null, so the catch below turns it into
            // NetworkErrorException.
            if(responseCode/100 != 2) {
                throw new IOException();
            }
            in = conn.getInputStream();
            if(in != null){
                return parseKeys(in, marker);
            }
        } catch (MalformedURLException e) {
            throw new InvalidParameterException("Cmn.downloadFile"
                    + ": bad url format");
        } catch (IOException e) {
            if(in == null){
                throw new NetworkErrorException("Cmn.downloadFile"
                        + ": can not connect to url:");
            }else {
                throw new IOException("Cmn.downloadFile"
                        + ": error occurred while downloading");
            }
        } finally {
            if (in != null) {
                in.close();
            }
        }

        // Reached only when getInputStream returned null.
        return new TreeSet<>();
    }

    /**
     * Walks the XML with a pull parser. It collects the text of every element named Key (matched
     * without regard to case) and stores the text of NextMarker in marker, where a later
     * NextMarker overwrites an earlier one. Parse errors become a bare IOException, which listPage
     * reports as a transfer error.
     */
    public static TreeSet<String> parseKeys(InputStream inputStream, AtomicReference<String> marker) throws IOException {
        TreeSet<String> fileSet = new TreeSet<>();
        try {
            XmlPullParser pullParser = Xml.newPullParser();
            pullParser.setInput(inputStream, "UTF-8");
            int eventType = pullParser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if ("Key".equalsIgnoreCase(pullParser.getName())) {
                            String key = pullParser.nextText();
                            fileSet.add(key);
                        }else if("NextMarker".equalsIgnoreCase(pullParser.getName())){
                            String nextMarker = pullParser.nextText();
                            marker.set(nextMarker);
                        }
                        break;
                    default:
                        break;
                }
                eventType = pullParser.next();
            }
        } catch (XmlPullParserException e) {
            throw new IOException();
        }
        return fileSet;
    }
}
