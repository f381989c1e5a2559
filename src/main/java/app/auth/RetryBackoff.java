package app.auth;

import com.google.android.gms.internal.measurement.n0_2;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import v9.j_2;

/**
 * Counts consecutive failed responses and stamps the earliest wall-clock time the next request may
 * be sent. All state changes are synchronized on the instance.
 */
public final class RetryBackoff {

    public final j_2 config;

    public final static long defaultDelayMillis = TimeUnit.HOURS.toMillis(24);

    public final static long maxDelayMillis = TimeUnit.MINUTES.toMillis(30);

    public long nextRequestTimeMillis;

    public int failureCount;

    public RetryBackoff() {
        // The shared clock and the instance bound to it are created on first use
        if (n0_2.N == null) {
            Pattern pattern = j_2.c;
            n0_2.N = new n0_2();
        }
        n0_2 clock = n0_2.N;
        if (j_2.d == null) {
            j_2.d = new j_2(clock);
        }
        // An existing j_2.d is reused rather than replaced, so instances built after the first
        // share the same config.
        config = j_2.d;
    }

    /**
     * Compute the expected request delay in milliseconds.
     * <p>
     * The desired ranges are as follows:
     * - Code 429: 2^n ms plus up to 1 s of jitter, 30 mins max.
     * - Code 5xx: 2^n ms plus up to 1 s of jitter, 30 mins max.
     * - Other: 24 hours.
     */
    public synchronized long computeDelayMillis(int responseCode) {
        boolean cond;
        // Only 429 and the 500–599 range get exponential backoff. Every other code takes the flat
        // 24-hour delay.
        if ((responseCode == 429 || (responseCode >= 500 && responseCode < 600))) {
            cond = true;
        } else {
            cond = false;
        }

        if (cond) {
            // onResponse increments failureCount before calling this, so the first failure gives
            // 2^1 = 2 ms. For example, five failures give 32 ms plus 0–999 ms of jitter, and from
            // 21 failures on (2^21 = 2,097,152) the 1,800,000 ms cap applies.
            double exponent = Math.pow(2., failureCount);
            double jitter = Math.random() * 1000.0;

            // Apply exponential backoff with a max value
            return (long) Math.min(exponent + (long) jitter, maxDelayMillis);
        } else {
            // Any other failure waits a full day
            return defaultDelayMillis;
        }
    }

    public synchronized boolean shouldRequest() {
        // With no failures a request is always allowed, whatever nextRequestTimeMillis holds.
        // After a failure, only once the clock passes it.
        return failureCount == 0 || System.currentTimeMillis() > nextRequestTimeMillis;
    }

    public synchronized void reset() {
        // nextRequestTimeMillis is left as is; shouldRequest ignores it while failureCount is 0.
        failureCount = 0;
    }

    public synchronized void onResponse(int responseCode) {
        // 2xx, 401 and 404 all count as success and clear the failure count. Any other code is a
        // failure.
        if ((responseCode >= 200 && responseCode < 300)
                || responseCode == 401
                || responseCode == 404) {
            reset();
        } else {
            // Increment count and compute new delay.
            failureCount++;
            long delayInMillis = computeDelayMillis(responseCode);

            // Stamp next allowed request time.
            long currentTime = System.currentTimeMillis();
            nextRequestTimeMillis = currentTime + delayInMillis;
        }
    }

}
