/*
 * Gson maps a Tumblr posts response onto these nested classes by their SerializedName keys. Fields
 * that are absent from the JSON stay null, or 0 for id. Response holds the posts and the link to
 * the next page, whose query params carry the paging values.
 */
package top.fenvolin.quiz.data.models

import com.google.gson.annotations.SerializedName

/**
 * The part of a Tumblr v2 blog posts response that the facts feed reads.
 */
class TumblrResponse {
    @SerializedName("response")
    var response: Response? = null

    class Response {
        @SerializedName("posts")
        var posts: List<Post>? = null

        @SerializedName("_links")
        var links: Links? = null
    }

    class Post {
        @SerializedName("id")
        var id: Long = 0L

        @SerializedName("type")
        var type: String? = null

        @SerializedName("caption")
        var caption: String? = null

        @SerializedName("story")
        var story: String? = null

        @SerializedName("name")
        var name: String? = null

        /**
         * Each photo keeps only its original-size URL, and Gson skips the other sizes in the
         * response.
         */
        @SerializedName("photos")
        var photos: List<Photo>? = null
    }

    class Photo {
        @SerializedName("original_size")
        var originalSize: PhotoSize? = null
    }

    class PhotoSize {
        @SerializedName("url")
        var url: String? = null
    }

    class Links {
        @SerializedName("next")
        var next: Link? = null
    }

    class Link {
        @SerializedName("query_params")
        var params: Params? = null
    }

    /**
     * Tumblr sends both values as strings.
     */
    class Params {
        /**
         * These are still strings here, so a caller has to parse them before using them as
         * numbers.
         */
        @SerializedName("page_number")
        var page: String? = null

        @SerializedName("offset")
        var offset: String? = null
    }
}
