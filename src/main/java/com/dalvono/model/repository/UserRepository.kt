/*
 * Wraps the Room user DAO and stored preferences, turning DAO entities into domain users on reads
 * and back into Room entities on writes. The current user comes from the id saved in preferences,
 * looked up through the DAO. The connection-user flag is kept on one user by writing the chosen
 * user first and then clearing the flag on the others.
 */
package com.dalvono.model.repository

import com.dalvono.model.data.entity.User
import com.dalvono.model.data.mappers.toDomain
import com.dalvono.model.data.mappers.toRoomEntity
import com.dalvono.model.data.room.dao.UserDao
import com.dalvono.model.data.room.entity.User as RoomUser
import com.dalvono.model.data.storage.Prefs
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class UserRepository @Inject constructor(
    private val userDao: UserDao,
    private val prefs: Prefs,
) {

    suspend fun getUsers(): List<User> {
        return userDao.getUsers().map { it.toDomain() }
    }

    suspend fun getDeletedUsers(): List<User> {
        return userDao.getDeletedUsers().map { it.toDomain() }
    }

    suspend fun findUserBy(userId: String): User? {
        return userDao.getUserById(userId)?.toDomain()
    }

    suspend fun getUserById(userId: String): User {
        // Unlike findUserBy, a missing row makes the non-null assertion throw
        // NullPointerException, so callers must know the id exists.
        return userDao.getUserById(userId)!!.toDomain()
    }

    suspend fun createUser(user: User) {
        userDao.insert(user.toRoomEntity())
    }

    suspend fun updateUser(user: User) {
        userDao.updateUser(user.toRoomEntity())
    }

    suspend fun deleteUser(userId: String) {
        userDao.deleteUser(userId)
    }

    fun observeUser(userId: String): Flow<User?> {
        return userDao.observeUser(userId).map { it?.toDomain() }
    }

    fun getCurrentUserId(): String? {
        return prefs.getCurrentUserId()
    }

    suspend fun getCurrentUser(): User? {
        // With no stored id, returns null without querying the DAO.
        val userId = getCurrentUserId() ?: return null
        return findUserBy(userId)
    }

    fun observeUsers(): Flow<List<User>> {
        return userDao.observeUsers().map { it.map { it.toDomain() } }
    }

    /**
     * Returns the Room entity unmapped, unlike the other reads.
     */
    suspend fun getCurrentConnectionUser(): RoomUser? {
        return userDao.getCurrentConnectionUser()
    }

    suspend fun updateCurrentConnectionUser(user: User, isCurrentConnectionUser: Boolean) {
        // Mutates the caller's object before it is written.
        user.isConnectionUser = isCurrentConnectionUser
        userDao.updateUser(user.toRoomEntity())

        // Clearing the flag leaves other users untouched.
        if (!isCurrentConnectionUser) return

        // Only equip 1 selected current connection user
        val previousCurrentConnectedUsers = getUsers() - user
        previousCurrentConnectedUsers.forEach {
            it.isConnectionUser = false
            updateUser(it)
        }
    }
}
