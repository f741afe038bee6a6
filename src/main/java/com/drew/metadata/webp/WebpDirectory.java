/*
 * Holds WebP header metadata as a directory keyed by four integer tag ids (height 1, width 2,
 * alpha 3, animation 4), each with a display name, under the directory name WebP.
 */
package com.drew.metadata.webp;

import com.drew.lang.annotations.NotNull;

import java.util.HashMap;

/**
 * 描述WEBP图像格式头中包含的元数据
 * 
 */
@SuppressWarnings("WeakerAccess")
public class WebpDirectory extends com.drew.metadata.Directory
{
    public static final int TAG_HAS_ALPHA = 3;

    public static final int TAG_IMAGE_HEIGHT = 1;
    
    public static final int TAG_IS_ANIMATION = 4;

    public static final int TAG_IMAGE_WIDTH = 2;

    @NotNull
    protected static final HashMap<Integer, String> TAG_NAME_MAP = new HashMap<Integer, String>();

    /**
     * Filled once when the class loads; every instance shares this map through getTagNameMap.
     */
    static
    {
        TAG_NAME_MAP.put(TAG_IMAGE_HEIGHT, "Image Height");
        TAG_NAME_MAP.put(TAG_IMAGE_WIDTH, "Image Width");
        TAG_NAME_MAP.put(TAG_HAS_ALPHA, "Has Alpha");
        TAG_NAME_MAP.put(TAG_IS_ANIMATION, "Is Animation");
    }

    public WebpDirectory()
    {
        // Binds a descriptor to this instance, so descriptions read this directory's values.
        setDescriptor(new WebpDescriptor(this));
    }

    @Override
    @NotNull
    protected HashMap<Integer, String> getTagNameMap()
    {
        return TAG_NAME_MAP;
    }

    @Override
    @NotNull
    public String getName()
    {
        return "WebP";
    }
}
