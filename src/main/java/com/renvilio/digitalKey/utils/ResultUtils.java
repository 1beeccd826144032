/*
 * Single shared slot that passes one reply frame from the notification thread to a waiting worker
 * thread. All methods lock the same instance, so a put between clear and get is never lost.
 */
package com.renvilio.digitalKey.utils;

/**
 * 保存门锁的回复帧：写指令前 clear()，CommandUtil 收到通知后 put()，get() 等待回复（超时返回 null）。
 * get() 会阻塞，只能在子线程调用
 */
public class ResultUtils {
    private static final long TIMEOUT = 3000; // 超时
    private static final ResultUtils instance = new ResultUtils();
    private byte[] data;

    public static ResultUtils getInstance() {
        return instance;
    }

    private ResultUtils() {
    }

    public synchronized void clear() {
        data = null;
    }

    public synchronized void put(byte[] value) {
        data = value;
        notifyAll();
    }

    public synchronized byte[] get() {
        long end = System.currentTimeMillis() + TIMEOUT;
        long remaining;
        // The time left is recomputed after every wake-up, so spurious wake-ups don't extend the
        // wait; a wake at 1200 ms with no data waits another 1800 ms. Interruption returns
        // whatever is stored, possibly null.
        while (data == null && (remaining = end - System.currentTimeMillis()) > 0) {
            try {
                wait(remaining);
            } catch (InterruptedException e) {
                break;
            }
        }
        return data;
    }
}
