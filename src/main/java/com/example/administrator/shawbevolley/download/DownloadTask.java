/*
 * Fetches one URL over HttpURLConnection on a background thread and streams the response body into
 * a file under saveDir, reporting through four abstract callbacks. start() calls onStart and
 * launches a DownloadThread. That thread connects and, on HTTP 200, recreates the target file and
 * copies the body in 1024-byte reads, calling onProgress after each chunk and onFinish at end of
 * stream. Any other status or an I/O failure ends in a single onError call. The finished flag is
 * shared by cancel(), start() and the copy loop, which stops as soon as it sees the flag set.
 */
package com.example.administrator.shawbevolley.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Downloads one URL to saveDir/fileName. Every callback except onStart runs on the download
 * thread, not the caller's.
 */
public abstract class DownloadTask {
	private DownloadThread downloadThread;
	private String fileName;

	/**
	 * True once the stream is exhausted or cancel(true) is called; the copy loop exits after the
	 * read in progress when it is set.
	 */
	private boolean finished = false;
	
	private String method = "GET";

	private int connectTimeout=10*1000;// 连接超时 10秒钟
	private int readTimeout=5*60*1000;// 读取超时 5分钟

	private String url;
	private String saveDir;
	private String postBody = "";
	
	public DownloadTask(String url, String fileName, String saveDir) {
		this.fileName = fileName;
		this.url = url;
		this.saveDir = saveDir;
	}

	public abstract void onFinish(String fileName, String saveDir);

	public abstract void onError(int code, String msg);

	public abstract void onProgress(long downloadedLength, long fullLength);
	
	public abstract void onStart();
	
	/**
	 * Passing true stops the copy loop after its current read. The partial file is then flushed
	 * and closed, and neither onFinish nor onError is called.
	 */
	public void cancel(boolean finished) {
        this.finished = finished;
    }

    /**
     * onStart runs on the calling thread before the thread begins; each call starts a fresh
     * download thread.
     */
    public void start() {
    	onStart();
    	
    	// Cleared here so a task that finished or was cancelled can run again; an older thread
    	// still copying reads this same flag.
    	finished = false;
		downloadThread = new DownloadThread();
	    downloadThread.start();
    }
    
	private class DownloadThread extends Thread{
		public void run() {
			HttpURLConnection conn = null;
			try{
				URL pathUrl= new URL(url);
				conn = (HttpURLConnection)pathUrl.openConnection();
				conn.setConnectTimeout(connectTimeout);
				conn.setReadTimeout(readTimeout);
				conn.setRequestMethod(method);
				
				// With doOutput set, the body is written before getResponseCode sends the request;
				// the GET branch connects explicitly instead.
				if (method.equals("POST")){
					conn.setDoOutput(true);
					conn.setUseCaches(false);
					OutputStream outputStream = conn.getOutputStream();
					outputStream.write((postBody).getBytes("utf-8"));
					outputStream.flush();
					outputStream.close();
				}else {
					conn.connect();
				}
				
				//如果相应码为200即获取流成功
				if(conn.getResponseCode()==HttpURLConnection.HTTP_OK){
					// getContentLength returns -1 when the server sends no length, so onProgress
					// may receive -1 as fullLength.
					int fileNameLength= conn.getContentLength();

					File fileDirectory=new File(saveDir);
					if(!fileDirectory.exists()) //判断到文件路径
						fileDirectory.mkdirs();//不存在则创建路径
					File file=new File(saveDir, fileName);//创建文件
					// Any existing file with the same name is replaced, not appended to.
					if(file.exists()) //存在则先删除
						file.delete();
					file.createNewFile();//创建新文件
					FileOutputStream fos=new FileOutputStream(file);
					InputStream inputStream=conn.getInputStream();
		            byte[] buffer=new byte[1024];
		            int downLoadFileNameLength=0;
		            // 读到 -1 即下载完成；cancel(true) 可提前停止
		            do {
		                int i=inputStream.read(buffer);
		                downLoadFileNameLength+=i;
		                if(i!=-1){
		                    fos.write(buffer, 0, i);
		                    // Example, when every read fills the buffer: a 2500-byte body gives
		                    // onProgress(1024, 2500), (2048, 2500), (2500, 2500), then onFinish.
		                    onProgress(downLoadFileNameLength, fileNameLength);
		                }else {
		                    finished = true;
		                    onFinish(fileName, saveDir);
		                }
		            } while(!finished);
		            fos.flush();
		            fos.close();
		            inputStream.close();
				}else {
					// Non-200 replies report the HTTP status as the code with an empty message.
					onError(conn.getResponseCode(), "");
				}
			}catch (MalformedURLException e) {
				// Local failure codes 2 to 5 stay below any HTTP status, so callers can tell them
				// apart.
				onError(4, "url错误");
			}catch (SocketTimeoutException e) {
				onError(2, "请求超时");
			} catch (ConnectException e){
				onError(3, "网络错误");
			} catch (IOException e) {
				// Reached for any other I/O failure, including a failed createNewFile or a read
				// error mid-copy. The three handlers above come first because their exceptions all
				// extend IOException.
				onError(5, "未知异常");
			} finally{
				// Runs on every path, including errors and cancellation, so the connection is
				// always released.
				if (conn != null)
					conn.disconnect();
			}

		}
	}
}
