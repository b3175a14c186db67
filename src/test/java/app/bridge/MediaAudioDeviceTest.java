/*
 * Checks several PluginHandler holders, each built through a different constructor and inspected
 * through its target or kind. They are a metadata builder that refuses keys of the wrong type,
 * audio attributes whose usage is mapped, a device session URL built from escaped parameters, and
 * a few plain holders.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.media.MediaMetadata;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.util.SparseArray;

import androidx.media.AudioAttributesImplApi21;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import device.DeviceParams;

@RunWith(RobolectricTestRunner.class)
public class MediaAudioDeviceTest {
    @Test
    public void metadataKeysTakeOnlyTheirOwnType() {
        Bundle source = new Bundle();
        source.putLong(MediaMetadata.METADATA_KEY_YEAR, 1999);
        // The target bundle is not source itself: the year written to source appears in it, yet
        // after the later puts source still holds its single entry.
        PluginHandler handler = new PluginHandler(new MediaMetadataCompat(source));
        Bundle bundle = (Bundle) handler.target;
        handler.putString(MediaMetadata.METADATA_KEY_TITLE, "Song");
        handler.putLong2(MediaMetadata.METADATA_KEY_DURATION, 180000);
        handler.putBitmap(MediaMetadata.METADATA_KEY_ART, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // A key with no known type accepts a long.
        handler.putLong2("custom", 7);
        assertEquals(15, handler.kind);
        assertEquals(1999, bundle.getLong(MediaMetadata.METADATA_KEY_YEAR));
        assertEquals("Song", bundle.getCharSequence(MediaMetadata.METADATA_KEY_TITLE));
        assertEquals(180000, bundle.getLong(MediaMetadata.METADATA_KEY_DURATION));
        assertTrue(bundle.getParcelable(MediaMetadata.METADATA_KEY_ART) instanceof Bitmap);
        assertEquals(7, bundle.getLong("custom"));
        assertEquals(1, source.size());

        // A builder with no source metadata is enough to check the type rules.
        PluginHandler plain = new PluginHandler(1);
        // Each wrong-type put throws IllegalArgumentException, and its message names both the key
        // and the refused type. ART_URI refuses even a null Bitmap.
        assertEquals("The android.media.metadata.TITLE key cannot be used to put a long",
                assertThrows(IllegalArgumentException.class, () -> plain.putLong2(MediaMetadata.METADATA_KEY_TITLE, 1)).getMessage());
        assertEquals("The android.media.metadata.DURATION key cannot be used to put a String",
                assertThrows(IllegalArgumentException.class, () -> plain.putString(MediaMetadata.METADATA_KEY_DURATION, "1")).getMessage());
        assertEquals("The android.media.metadata.ART_URI key cannot be used to put a Bitmap",
                assertThrows(IllegalArgumentException.class, () -> plain.putBitmap(MediaMetadata.METADATA_KEY_ART_URI, null)).getMessage());
    }

    @Test
    public void audioUsage() {
        PluginHandler builder = new PluginHandler(25);
        // setUsage2 does not pass 16 through: the built attributes report usage 12, while
        // setUsageValue keeps 5 unchanged.
        assertEquals(12, ((AudioAttributesImplApi21) builder.setUsage2(16).buildAudioAttributes()).audioAttributes.getUsage());
        assertEquals(5, ((AudioAttributesImplApi21) builder.setUsageValue(5).buildAudioAttributes()).audioAttributes.getUsage());
    }

    @Test
    public void deviceSessionUrl() {
        DeviceParams params = new DeviceParams();
        params.verifier = "v&1";
        params.language = "en US";
        // Both parameter values are percent-encoded in the query: the slash, the ampersand and the
        // space each become an escape, while expires_in is written as given.
        assertEquals("https://flurry.mydashboard.oath.com?device_session_id=s%2F1&expires_in=3600&device_verifier=v%261&lang=en%20US",
                new PluginHandler("s/1", 3600, params).target.toString());
    }

    @Test
    public void plainHolders() {
        // getInstance returns one shared instance, whose kind is 0.
        assertSame(PluginHandler.getInstance(), PluginHandler.getInstance());
        assertEquals(0, PluginHandler.getInstance().kind);
        // The boolean constructor stores an AtomicBoolean holding the given value, and kind 20
        // gives a SparseArray target.
        assertTrue(((AtomicBoolean) new PluginHandler(true).target).get());
        assertTrue(new PluginHandler(20).target instanceof SparseArray);
    }
}
