/*
 * Room access to the tags table, with clearing, bulk replace-on-conflict saving and full reads as
 * LiveData or a one-shot list.
 */
package com.zalvanix.database.daos

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.zalvanix.database.entities.TagEntity

@Dao
abstract class TagsDao {

	@Query("DELETE FROM tags")
	abstract suspend fun nuke()

	@Insert(onConflict = OnConflictStrategy.REPLACE)
	abstract suspend fun saveTags(tags: List<TagEntity>)

	@Query("SELECT * FROM tags")
	abstract fun observeTags(): LiveData<List<TagEntity>>

	@Query("SELECT * FROM tags")
	abstract suspend fun getTags(): List<TagEntity>

}
