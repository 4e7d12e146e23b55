/*
 * Adds no members; it only inherits the four session LiveData properties from
 * UserSessionUserReader.
 */
package com.zalvanix.session

interface UserSessionReader : UserSessionUserReader
