package com.selvator.magictricks.card

/**
 * A category card of the Home tab, as stored under MagicTricks/hc: t the title, i the image URL,
 * k the search key of the category's videos.
 */
class HomeCard {
    var t: String? = null
    var i: String? = null
    var k: String? = null
}
