/*
 * Two shapes of banner data, each pairing an image with a link.
 */
package org.pelvovan.metro.entity

class BannerResponse(val ImageUrl: String, val ActionUrl: String)

class LinkImage(val image: String, val action: String)
