/*
 * Records parsed with Gson. A dish's image URL and description may be null.
 */
package org.pelvovan.share.entity

import org.pelvovan.adapter.DishCategoryModels

class Restaurant(val id: String, val name: String, val intro: String, val menu: List<DishCategoryModels>)

class Dish(val name: String, val displayPrice: String, val imgUrl: String?, val description: String?)
