/*
 * Declares the Room database that holds Order rows, with IdPhotoConverters handling column types
 * Room can't store directly, and exposes one shared instance.
 */
package com.priderix.idphoto.repo.dao

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import app.idphoto.store.IdPhotoConverters
import app.idphoto.store.OrderDao
import com.priderix.idphoto.base.BaseApplication
import com.priderix.idphoto.entity.dao.Order

/** The app's Room database: the local orders. Room finds AppDatabase_Impl beside it. */
@Database(entities = [Order::class], version = 7, exportSchema = false)
@TypeConverters(IdPhotoConverters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun orderDao(): OrderDao

    companion object {
        @JvmStatic
        val instance: AppDatabase by lazy {
            Room.databaseBuilder(BaseApplication.instance, AppDatabase::class.java, "id_photo.db").build()
        }
    }
}
