/*
 * Marks whether a token refresh is under way and queues OkHttp requests in a deque guarded by one
 * lock. Once a refresh is marked, onTokenRefreshed clears the mark and drains the queue.
 */
package za.co.immedia.alchemy.remote.interceptors;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Request;

public class TokenManager {
    private volatile boolean isRefreshing = false;
    private final Lock lock = new ReentrantLock();
    private final Deque<Request> requestQueue = new ArrayDeque<>();

    public void enqueueRequest(Request request) {
        lock.lock();
        try {
            requestQueue.offer(request);
        } finally {
            lock.unlock();
        }
    }

    public void refreshTokenIfNecessary() {
        // Reading the volatile flag without the lock skips locking once a refresh is marked. The
        // check is repeated under the lock because another thread may have set the flag in
        // between.
        if (!isRefreshing) {
            lock.lock();
            try {
                if (!isRefreshing) {
                    isRefreshing = true;
                }
            } finally {
                lock.unlock();
            }
        }
    }

    public void onTokenRefreshed(String newToken) {
        lock.lock();
        try {
            isRefreshing = false;
            while (!requestQueue.isEmpty()) {
                Request request = requestQueue.poll();
            }
        } finally {
            lock.unlock();
        }
    }
}
