/*
 * One shared queue of url and file pairs: addTask only enqueues, and initQueue starts a thread
 * that copies each url to its file until the queue is empty. Tasks added after that wait for
 * another initQueue call.
 */
package com.zaldevo.base.download;

import com.zaldevo.base.log.MCLog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

// 下载队列：在后台线程里逐个下载
public class MCDownloadQueue {
	private static MCDownloadQueue instance = new MCDownloadQueue();
	private final Queue<Object[]> queue = new ConcurrentLinkedQueue<Object[]>();

	public static MCDownloadQueue getInstance() {
		return instance;
	}

	public void addTask(String url, File file) {
		queue.add(new Object[] { url, file });
	}

	public void initQueue() {
		new Thread(() -> {
			Object[] task;
			while ((task = queue.poll()) != null) {
				File file = (File) task[1];
				try (InputStream in = new URL((String) task[0]).openStream()) {
					// Course and section folders are created first; an existing file is
					// overwritten.
					file.getParentFile().mkdirs();
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} catch (Exception e) {
					// A failed task is logged, and the loop moves on to the next one.
					MCLog.d("MCDownloadQueue", task[0] + " " + e);
				}
			}
		}).start();
	}
}
