package com.tornevel.flow.review.photos

import com.tornevel.databinding.EmptyReviewPhotosHolderBinding

/**
 * Placeholder row; it holds no data and the adapter never binds it.
 */
class EmptyPhotoViewHolder(binding: EmptyReviewPhotosHolderBinding): BasePhotoViewHolder(binding.root)
