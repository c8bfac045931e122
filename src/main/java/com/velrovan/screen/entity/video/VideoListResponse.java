/*
 * Response wrapper with one nested VideoVo carrying a title plus video and image URLs; getVideoVo
 * returns null if that object was never set.
 */
package com.velrovan.screen.entity.video;

public class VideoListResponse {

    private VideoVo videoVo;

    public VideoVo getVideoVo() {
        return videoVo;
    }

    public static class VideoVo {

        private String title;
        private String videoUrl;
        private String imageUrl;

        public String getTitle() {
            return title;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
