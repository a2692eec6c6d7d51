/*
 * Builds the candidate list for one video track group and marks each format as within limits or
 * not. The bounds come from maxSize when it is set, otherwise from the viewport in params. The
 * first loop finds the smallest pixel count of a format that nearly fills those bounds. The second
 * loop wraps every format and flags it by comparing it against that limit.
 */
package unnamed;

import android.graphics.Point;

public final class PreviewSizeResolver implements TrackInfoFactory {
    public final String key;
    public final Point maxSize;
    public final int[] sizes;
    public final TrackParams params;

    public PreviewSizeResolver(TrackParams params, String key, int[] sizes, Point maxSize) {
        this.params = params;
        this.key = key;
        this.sizes = sizes;
        this.maxSize = maxSize;
    }

    @Override
    public final ImmutableSequence create(int sizeIndex, FormatGroup trackGroup, int[] formatSupport) {
        FormatOrder order = TrackChooser.FORMAT_ORDER;
        int size = this.sizes[sizeIndex];
        int maxWidth;
        int maxHeight;
        // A non-null maxSize overrides both viewport dimensions.
        if (this.maxSize != null) {
            maxWidth = this.maxSize.x;
        } else {
            maxWidth = this.params.viewportWidth;
        }

        if (this.maxSize != null) {
            maxHeight = this.maxSize.y;
        } else {
            maxHeight = this.params.viewportHeight;
        }

        boolean orientationMayChange = this.params.viewportOrientationMayChange;
        int maxPixels;
        // If either bound is Integer.MAX_VALUE, no limit is computed and every format is accepted.
        if (maxWidth != Integer.MAX_VALUE && maxHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;

            // Smallest pixel count of a format that still covers about 98% of its size fitted into the bounds.
            for (int index = 0; index < trackGroup.length; ++index) {
                TrackFormat format = trackGroup.formats[index];
                int width = format.width;
                if (width > 0) {
                    int height = format.height;
                    if (height > 0) {
                        int targetWidth;
                        int targetHeight;
                        // When orientation may change and the format's landscape or portrait sense
                        // differs from the bounds', the bounds are swapped. For example, a
                        // 1080x1920 format with 1920x1080 bounds is fitted into 1080x1920.
                        if (orientationMayChange && width > height != (maxWidth > maxHeight)) {
                            targetWidth = maxHeight;
                            targetHeight = maxWidth;
                        } else {
                            targetHeight = maxHeight;
                            targetWidth = maxWidth;
                        }

                        // Cross-multiplying compares aspect ratios without division: scaledWidth
                        // >= scaledHeight means the format is at least as wide as the bounds.
                        int scaledWidth = width * targetHeight;
                        int scaledHeight = height * targetWidth;
                        Point fitted;
                        if (scaledWidth >= scaledHeight) {
                            String info = PlatformUtil.INFO;
                            // Keeps the aspect ratio, using ceiling division. For example,
                            // 1280x720 in 1920x1080 gives 1280*1080 = 1382400 >= 720*1920 =
                            // 1382400, so the fitted size is (1920, 1382400/1280 = 1080).
                            fitted = new Point(targetWidth, (scaledHeight + width - 1) / width);
                        } else {
                            String info = PlatformUtil.INFO;
                            fitted = new Point((scaledWidth + height - 1) / height, targetHeight);
                        }

                        int pixels = width * height;
                        // In that example 1280 is below 1881 (98% of 1920, truncated), so the
                        // format does not count. A 1920x1080 format passes and lowers maxPixels to
                        // 2073600.
                        if (width >= (int)((float)fitted.x * 0.98F) && height >= (int)((float)fitted.y * 0.98F) && pixels < maxPixels) {
                            maxPixels = pixels;
                        }
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }

        EmptyCursor cursor = SequenceSupport.EMPTY_CURSOR;
        SequenceBuilder builder = new SequenceBuilder();

        for (int index = 0; index < trackGroup.length; ++index) {
            TrackFormat format = trackGroup.formats[index];
            int width = format.width;
            int height;
            int pixels;
            // A format with an unknown dimension (-1) gets pixels of -1, which is accepted only
            // when no limit was found.
            if (width != -1 && (height = format.height) != -1) {
                pixels = width * height;
            } else {
                pixels = -1;
            }

            builder.add(
                    new VideoTrackInfo(
                            sizeIndex,
                            trackGroup,
                            index,
                            this.params,
                            formatSupport[index],
                            this.key,
                            maxPixels == Integer.MAX_VALUE || pixels != -1 && pixels <= maxPixels
                    )
            );
        }

        return builder.build();
    }
}
