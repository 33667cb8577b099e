/*
 * Builds a Volley request that sends files and text fields as one multipart/form-data body and
 * hands the raw reply to a string listener. When Volley sends it, getHeaders and
 * getBodyContentType supply the content type with the boundary. getBody joins the fields from
 * getParams, encoded by encodeParams, with each file part. On reply, parseNetworkResponse decodes
 * the bytes to text, and deliverResponse passes that text through deliverString to the listener.
 * The boundary field is shared by all of these and stays fixed for the life of the request.
 */
package com.example.administrator.shawbevolley.util;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MultipartRequest extends Request {

    private Response.Listener<String>  listener;
    /**
     * Made once per instance so that the headers and every delimiter in the body match; the random
     * UUID makes it unlikely to appear inside file bytes.
     */
    private String boundary = "--------------" + UUID.randomUUID().toString();
    private List<FilePart> files;
    /**
     * 初始化网络访问请求Url、成功回调函数等参数
     */
    public MultipartRequest(int method, String url,
                            List<FilePart> files,
                            Response.Listener<String> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        // Upload replies are neither stored in nor served from Volley's cache.
        setShouldCache(false);
        this.files = files;

    }
    
    /**
     * Writes one part per map entry in iteration order; for path=/avatar the text is --boundary,
     * CRLF, Content-Disposition: form-data; name="path", a blank line, then /avatar and CRLF.
     */
    private byte[] encodeParams(Map<String, String> params, String paramsEncoding) {
        StringBuilder encodedParams = new StringBuilder();

        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                encodedParams.append("--");
                encodedParams.append(boundary);
                encodedParams.append("\r\n");
                encodedParams.append("Content-Disposition: form-data;");
                encodedParams.append(" name=" + '"');
                encodedParams.append(entry.getKey());
                encodedParams.append('"');
                encodedParams.append("\r\n");
                encodedParams.append("\r\n");
                encodedParams.append(entry.getValue());
                encodedParams.append("\r\n");
            }


            return encodedParams.toString().
                    getBytes(paramsEncoding);
        } catch (UnsupportedEncodingException uee) {
            // The checked exception is wrapped so that callers do not have to declare it.
            throw new RuntimeException("Encoding not supported: " + paramsEncoding, uee);
        }
    }

    /**
     * 重写该方法,返回网络请求的结果
     * 在此，我们将返回的二进制数组转换成String返回
     */
    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {

        String parsed;
        try {
            // The charset comes from the Content-Type reply header, with UTF-8 used when none is
            // given.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
            return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }

    }

    /**
     * 将请求返回的String通过监听器传递
     */
    @Override
    protected void deliverResponse(Object response) {
        // The cast holds because parseNetworkResponse only produces String results.
        deliverString((String) response);
    }

    protected void deliverString(String response) {
        listener.onResponse(response);
    }

    /**
     * post 请求的头部,如字符集,类型等
     */
    @Override
    public Map<String, String> getHeaders() {
    	Map<String, String> headers = new HashMap<String, String>();
		headers.put("Connection", "Keep-Alive");
        headers.put("Charset", "UTF-8");
        // This header and getBodyContentType carry the same boundary, so the server can split the
        // body at each delimiter.
        headers.put("Content-Type", "multipart/form-data; boundary=" + boundary);
        return headers;
	}

    @Override
    public String getBodyContentType() {
        return "multipart/form-data;boundary=" + boundary;
    }

    /**
     * 这是重点了，这里将边界和相应的表单键值对添加
     */
    @Override
    public byte[] getBody() throws AuthFailureError {

        // With no files and no fields, Volley's default body is sent instead of a multipart body.
        if ((files == null || files.size() == 0) && (getParams() == null || getParams().size() == 0)){
        	return super.getBody();
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // Fields go first, then files, then the closing delimiter; each part ends with CRLF before
        // the next --boundary line.
        Map<String, String> params = getParams();
        if (params != null && params.size() > 0) {

            try {
                byte[] res = encodeParams(params, getParamsEncoding());
                bos.write(res);
            } catch (IOException e) {
                // If field encoding fails, the stack trace is printed and the body is still built
                // from the files.
                e.printStackTrace();
            }

        }

        if (files != null && files.size() > 0) {
            for (FilePart filePart : files) {
                // Null parts and parts without a file are skipped, so they add nothing to the
                // body.
                if (filePart != null && filePart.getFile() != null){
                    StringBuffer text = new StringBuffer();
                    text.append("--").append(boundary).append("\r\n");
                    text.append("Content-Disposition: form-data;").append(" name=\"")
                            .append(filePart.getFieldName())
                            .append("\"").append("; filename=\"")
                            .append(filePart.getFileName())
                            .append("\"").append("\r\n");
                    text.append("Content-Type: ").append(filePart.getContentType()).append("\r\n");
                    text.append("\r\n");

                    try {
                        bos.write(text.toString().
                                getBytes(getParamsEncoding()));
                        // Each file is copied into memory in 1024-byte chunks, so the whole body
                        // is held in memory at once.
                        InputStream stream = new FileInputStream(filePart.getFile());
                        byte[] buffer = new byte[1024];
                        int length = -1;
                        while ((length = stream.read(buffer)) != -1){
                            bos.write(buffer, 0 , length);
                        }
                        stream.close();
                        bos.write("\r\n".getBytes("utf-8"));
                    } catch (IOException e) {
                        // A read failure stops the body from being built rather than sending a
                        // truncated part.
                        throw new RuntimeException("Cannot read file part: " + filePart.getFileName(), e);
                    }

                }
            }
        }

        try {
            // The final delimiter adds two trailing dashes, which marks the end of the multipart
            // body.
            bos.write(("--" + boundary + "--\r\n")
                    .
                            toString().getBytes("utf-8"));
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }



        return bos.toByteArray();
    }
}
