/*
 * Inflates the lesson layout and gives its image view a ClickHandler built from this activity; the
 * page keeps no other state.
 */
package com.priderix.idphoto.ui.activity

import android.os.Bundle
import app.idphoto.listener.ClickHandler
import com.priderix.idphoto.base.BaseActivity
import com.priderix.idphoto.databinding.ActivityTakePhotosLessonBinding

/**
 * How to take a good ID photo: a page of example pictures.
 */
class TakePhotosLessonActivity : BaseActivity() {

    lateinit var binding: ActivityTakePhotosLessonBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTakePhotosLessonBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imageView.setOnClickListener(ClickHandler(this))
    }
}
