/*
 * Supplies text descriptions for WebP directory tags; every tag gets the inherited default text,
 * because getDescription only delegates to the superclass.
 */
package com.drew.metadata.webp;

import com.drew.lang.annotations.NotNull;
import com.drew.lang.annotations.Nullable;
import com.drew.metadata.TagDescriptor;

/**
 * 描述WEBP图像格式头中包含的元数据
 *
 */
@SuppressWarnings("WeakerAccess")
public class WebpDescriptor extends TagDescriptor<WebpDirectory>
{
    public WebpDescriptor(@NotNull WebpDirectory directory)
    {
        super(directory);
    }

    @Nullable
    @Override
    public String getDescription(int tagType)
    {
        return super.getDescription(tagType);
    }
}
