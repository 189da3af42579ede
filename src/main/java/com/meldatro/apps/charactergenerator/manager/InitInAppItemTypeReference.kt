/*
 * A Jackson type token for reading a JSON array as ArrayList<ProductDetailsData>, keeping the
 * element type that a plain class literal would lose.
 */
package com.meldatro.apps.charactergenerator.manager

import com.meldatro.apps.charactergenerator.data.ProductDetailsData
import com.fasterxml.jackson.core.type.TypeReference

class InitInAppItemTypeReference : TypeReference<ArrayList<ProductDetailsData>>()
