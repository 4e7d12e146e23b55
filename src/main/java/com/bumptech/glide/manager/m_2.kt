package com.bumptech.glide.manager

/** Marker interface of a lifecycle-aware helper; it declares no methods. */
interface m_2
