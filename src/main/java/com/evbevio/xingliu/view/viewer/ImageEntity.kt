/*
 * Holds one image's URL, width and height as strings.
 */
package com.evbevio.xingliu.view.viewer

class ImageEntity {
    lateinit var url: String
    lateinit var width: String
    lateinit var height: String
}
