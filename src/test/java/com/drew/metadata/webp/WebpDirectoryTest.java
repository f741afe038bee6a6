/*
 * Reads a small WebP test resource through ImageMetadataReader and checks the WebpDirectory it
 * yields. The test compares the directory's name, then each tag's name and described value for
 * width, height, alpha and animation.
 */
package com.drew.metadata.webp;

import static org.junit.Assert.assertEquals;

import com.drew.imaging.ImageMetadataReader;
import com.drew.metadata.Metadata;

import org.junit.Test;

import java.io.InputStream;

public class WebpDirectoryTest {

    /** small.webp: 8 x 6, with alpha, not animated, made by cwebp. */
    @Test
    public void readerFillsTheProjectsWebpDirectory() throws Exception {
        Metadata metadata;
        // The leading slash makes the resource path absolute on the classpath, and
        // try-with-resources closes the stream once reading is done.
        try (InputStream in = getClass().getResourceAsStream("/webp/small.webp")) {
            metadata = ImageMetadataReader.readMetadata(in);
        }
        // getFirstDirectoryOfType returns null when no WebP directory was read, and the next line
        // would then throw, failing the test.
        WebpDirectory directory = metadata.getFirstDirectoryOfType(WebpDirectory.class);
        assertEquals("WebP", directory.getName());
        assertEquals("Image Width", directory.getTagName(WebpDirectory.TAG_IMAGE_WIDTH));
        // Descriptions are strings, so numbers and booleans are compared as text, such as "8" and
        // "true".
        assertEquals("8", directory.getDescription(WebpDirectory.TAG_IMAGE_WIDTH));
        assertEquals("Image Height", directory.getTagName(WebpDirectory.TAG_IMAGE_HEIGHT));
        assertEquals("6", directory.getDescription(WebpDirectory.TAG_IMAGE_HEIGHT));
        assertEquals("Has Alpha", directory.getTagName(WebpDirectory.TAG_HAS_ALPHA));
        assertEquals("true", directory.getDescription(WebpDirectory.TAG_HAS_ALPHA));
        assertEquals("Is Animation", directory.getTagName(WebpDirectory.TAG_IS_ANIMATION));
        assertEquals("false", directory.getDescription(WebpDirectory.TAG_IS_ANIMATION));
    }
}
