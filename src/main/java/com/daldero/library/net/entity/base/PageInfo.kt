package com.daldero.library.net.entity.base

import java.io.Serializable

/** Paging of a list answer. */
data class PageInfo(var totalPages: Int = 0) : Serializable
