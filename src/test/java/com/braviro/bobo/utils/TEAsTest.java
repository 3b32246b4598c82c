package com.braviro.bobo.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

// Robolectric runner: the native library binds to one class loader per JVM, the sandbox's, as in the app's tests.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TEAsTest {

    @Test
    public void roundTripWithSameKeyOnly() {
        byte[] plain = "score 2:1, odds 0.95".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = new TEAs(0, 1700000000123L).encrypt(plain);
        assertFalse(Arrays.equals(plain, Arrays.copyOf(sealed, plain.length)));
        assertArrayEquals(plain, new TEAs(0, 1700000000123L).decrypt(sealed));
        byte[] wrong;
        try {
            wrong = new TEAs(0, 1700000000124L).decrypt(sealed);
        } catch (IllegalArgumentException e) {
            wrong = null;
        }
        assertFalse(Arrays.equals(plain, wrong));
    }
}
