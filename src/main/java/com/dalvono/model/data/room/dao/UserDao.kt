/*
 * Room access to the users table. Deletion is soft: deleteUser only sets the deleted flag, so
 * getUsers hides such rows while lookups by id, observeUser and observeUsers still return them.
 */
package com.dalvono.model.data.room.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dalvono.model.data.room.entity.User
import kotlinx.coroutines.flow.Flow

@Dao
interface UserDao {
    /**
     * REPLACE overwrites a user with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: User)

    /**
     * Matches by primary key; no row changes when the user is absent.
     */
    @Update
    suspend fun updateUser(user: User)

    /**
     * Emits null while no user has that id, then the row after each write to users.
     */
    @Query("SELECT * FROM users WHERE userId = :userId")
    fun observeUser(userId: String): Flow<User?>

    @Query("SELECT * FROM users WHERE deleted = 0")
    suspend fun getUsers(): List<User>

    @Query("SELECT * FROM users WHERE userId = :userId")
    suspend fun getUserById(userId: String): User?

    @Query("SELECT * FROM users")
    fun observeUsers(): Flow<List<User>>

    /**
     * The row is kept and afterwards appears in getDeletedUsers.
     */
    @Query("UPDATE users SET deleted = 1 WHERE  userId = :userId")
    suspend fun deleteUser(userId: String)

    /**
     * If more than one user has the flag set, only the first row is returned.
     */
    @Query("SELECT * FROM users WHERE isConnectionUser = 1")
    suspend fun getCurrentConnectionUser(): User?

    @Query("SELECT * FROM users WHERE deleted = 1")
    suspend fun getDeletedUsers(): List<User>
}
