/*
 * Maps ProductEntity objects to and from rows of the products table using Room. Four write methods
 * run as suspend calls inside a database transaction: a batch INSERT OR REPLACE, a per-entity
 * delete keyed on productId, a delete of every row whose itemStatus is RETURNED or PAID, and a
 * delete of all rows. The reads split rows by that same status test. Two are LiveData observers
 * that rerun their query whenever the products table changes, and two are one-shot suspend
 * queries. Every read decodes each row column by column. Category and timestamps go through the
 * shared InventoryConverters instance, and itemStatus goes through the private enum mappers at the
 * end, so the status strings that are written and the ones filtered on must stay identical.
 */
package com.zalvanix.database.daos;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.category.RelevoMetaCategory;

import com.zalvanix.database.converters.InventoryConverters;
import com.zalvanix.database.entities.ProductEntity;
import com.zalvanix.utils.RelevoItemStatus;

import kotlinx.datetime.Instant;

import kotlin.coroutines.Continuation;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.CoroutinesRoom;
import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class, which covers the finalize
 * overrides that release the LiveData queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductsDao_Impl extends ProductsDao {
	// Every adapter, statement and query below is bound to this database. It also supplies the
	// transaction calls and the invalidation tracker that drives the LiveData reads.
	private final RoomDatabase __db;

	// The binder is reused for each element of a saveRelevoProducts batch. Its bind method fills
	// the 14 placeholders from one entity.
	private final EntityInsertionAdapter<ProductEntity> __insertionAdapterOfProductEntity;

	// Only the delete form is configured, keyed on productId, and only deleteRelevoProducts uses
	// it.
	private final EntityDeletionOrUpdateAdapter<ProductEntity> __deletionAdapterOfProductEntity;

	// A shared compiled statement for the history purge. Each acquire must be paired with a
	// release so later calls can reuse it.
	private final SharedSQLiteStatement __preparedStmtOfDeleteRelevoProductsHistory;

	// Follows the same acquire/release contract as the history statement, but for the
	// unconditional wipe.
	private final SharedSQLiteStatement __preparedStmtOfNuke;

	// A single converter instance shared by the binder and all four readers, so category and
	// Instant mapping is the same on write and read.
	private final InventoryConverters __inventoryConverters = new InventoryConverters();

	// Wires every adapter and shared statement to the same database instance. Each one supplies
	// its SQL through a createQuery override.
	public ProductsDao_Impl(@NonNull final RoomDatabase __db) {
		this.__db = __db;
		this.__insertionAdapterOfProductEntity = new EntityInsertionAdapter<ProductEntity>(__db) {
			@Override
			@NonNull
			public String createQuery() {
				// OR REPLACE means a row that collides with an existing row on a unique key
				// replaces it instead of failing the batch. The column order here fixes the
				// placeholder indexes used in bind.
				return "INSERT OR REPLACE INTO `products` (`productId`,`uId`,`productName`,`productImage`,`productMetaCategory`,`canBeExtended`,`returnTimeStamp`,`expiryTimeStamp`,`isExtended`,`itemStatus`,`restaurantName`,`restaurantId`,`timeStamp`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
			}

			@Override
			public void bind(@NonNull final SupportSQLiteStatement statement,
					@NonNull final ProductEntity entity) {
				// Placeholders are 1-based and follow the column list in createQuery. productId is
				// a primitive int, so it is always bound, widened to long.
				statement.bindLong(1, entity.getProductId());
				// Each nullable field is tested first and sent to bindNull when absent, instead of
				// reaching a typed bind call.
				if (entity.getUId() == null) {
					statement.bindNull(2);
				} else {
					statement.bindString(2, entity.getUId());
				}
				if (entity.getProductName() == null) {
					statement.bindNull(3);
				} else {
					statement.bindString(3, entity.getProductName());
				}
				if (entity.getProductImage() == null) {
					statement.bindNull(4);
				} else {
					statement.bindString(4, entity.getProductImage());
				}
				// The converter reduces the category to text. A null result, whatever its cause,
				// is stored as NULL.
				final String _tmp = __inventoryConverters.fromMetaCategory(entity.getProductMetaCategory());
				if (_tmp == null) {
					statement.bindNull(5);
				} else {
					statement.bindString(5, _tmp);
				}
				// A nullable Boolean becomes 1, 0 or NULL: true binds 1, false binds 0, null binds
				// NULL. The readers turn any nonzero value back into true.
				final Integer _tmp_1;
				if (entity.getCanBeExtended() == null) {
					_tmp_1 = null;
				} else {
					_tmp_1 = (entity.getCanBeExtended() ? 1 : 0);
				}
				if (_tmp_1 == null) {
					statement.bindNull(6);
				} else {
					statement.bindLong(6, _tmp_1);
				}
				// An Instant is stored as whatever Long the converter returns, and a null from it
				// stores NULL. The expiry and record timestamps below follow the same pattern.
				final Long _tmp_2 = __inventoryConverters.fromInstant(entity.getReturnTimeStamp());
				if (_tmp_2 == null) {
					statement.bindNull(7);
				} else {
					statement.bindLong(7, _tmp_2);
				}
				final Long _tmp_3 = __inventoryConverters.fromInstant(entity.getExpiryTimeStamp());
				if (_tmp_3 == null) {
					statement.bindNull(8);
				} else {
					statement.bindLong(8, _tmp_3);
				}
				// Encoded exactly like canBeExtended, into column 9.
				final Integer _tmp_4;
				if (entity.isExtended() == null) {
					_tmp_4 = null;
				} else {
					_tmp_4 = (entity.isExtended() ? 1 : 0);
				}
				if (_tmp_4 == null) {
					statement.bindNull(9);
				} else {
					statement.bindLong(9, _tmp_4);
				}
				// Status is stored as the exact enum name produced by
				// __RelevoItemStatus_enumToString. The status filters in every query compare
				// against those literal strings.
				if (entity.getItemStatus() == null) {
					statement.bindNull(10);
				} else {
					statement.bindString(10, __RelevoItemStatus_enumToString(entity.getItemStatus()));
				}
				if (entity.getRestaurantName() == null) {
					statement.bindNull(11);
				} else {
					statement.bindString(11, entity.getRestaurantName());
				}
				// An Integer id is unboxed and widened to long, and only after the null test, so a
				// null never reaches the unboxing.
				if (entity.getRestaurantId() == null) {
					statement.bindNull(12);
				} else {
					statement.bindLong(12, entity.getRestaurantId());
				}
				final Long _tmp_5 = __inventoryConverters.fromInstant(entity.getTimeStamp());
				if (_tmp_5 == null) {
					statement.bindNull(13);
				} else {
					statement.bindLong(13, _tmp_5);
				}
				// userId goes in the last placeholder, 14, matching the last column in
				// createQuery.
				if (entity.getUserId() == null) {
					statement.bindNull(14);
				} else {
					statement.bindLong(14, entity.getUserId());
				}
			}
		};
		// Only productId is bound, so the other fields of a passed entity have no effect on which
		// row is deleted.
		this.__deletionAdapterOfProductEntity = new EntityDeletionOrUpdateAdapter<ProductEntity>(__db) {
			@Override
			@NonNull
			public String createQuery() {
				return "DELETE FROM `products` WHERE `productId` = ?";
			}

			@Override
			public void bind(@NonNull final SupportSQLiteStatement statement,
					@NonNull final ProductEntity entity) {
				statement.bindLong(1, entity.getProductId());
			}
		};
		this.__preparedStmtOfDeleteRelevoProductsHistory = new SharedSQLiteStatement(__db) {
			@Override
			@NonNull
			public String createQuery() {
				// Rows whose itemStatus is NULL match neither comparison and survive this purge.
				final String _query = "DELETE FROM products where itemStatus = 'RETURNED' or itemStatus = 'PAID'";
				return _query;
			}
		};
		this.__preparedStmtOfNuke = new SharedSQLiteStatement(__db) {
			@Override
			@NonNull
			public String createQuery() {
				// There is no WHERE clause, so this removes every row regardless of user or
				// status.
				final String _query = "DELETE FROM products";
				return _query;
			}
		};
	}

	// Inserts the whole list in one transaction, so an exception partway through leaves none of
	// the list written. An empty list commits an empty transaction.
	@Override
	public Object saveRelevoProducts(final List<ProductEntity> relevoProducts,
			final Continuation<? super kotlin.Unit> continuation) {
		// The true flag asks Room to run this callable as a transactional write off the caller's
		// thread. The begin/end pair inside marks the actual boundaries.
		return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
			@Override
			@NonNull
			public kotlin.Unit call() throws Exception {
				__db.beginTransaction();
				try {
					__insertionAdapterOfProductEntity.insert(relevoProducts);
					// Must stay the last step in the try block. If insert throws, this is skipped
					// and endTransaction rolls the batch back.
					__db.setTransactionSuccessful();
					return kotlin.Unit.INSTANCE;
				} finally {
					// Runs on success and failure alike, so the connection is never left inside an
					// open transaction.
					__db.endTransaction();
				}
			}
		}, continuation);
	}

	// Deletes each entity by its productId inside one transaction. An entity with no matching row
	// removes nothing, and a failure undoes earlier deletions from the same call.
	@Override
	public Object deleteRelevoProducts(final List<ProductEntity> relevoProducts,
			final Continuation<? super kotlin.Unit> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
			@Override
			@NonNull
			public kotlin.Unit call() throws Exception {
				__db.beginTransaction();
				try {
					// Binds and executes the delete once per entity, in list order.
					__deletionAdapterOfProductEntity.handleMultiple(relevoProducts);
					__db.setTransactionSuccessful();
					return kotlin.Unit.INSTANCE;
				} finally {
					__db.endTransaction();
				}
			}
		}, continuation);
	}

	// Purges the RETURNED and PAID rows with one statement. Because this is a write to products,
	// both LiveData observers rerun after it commits.
	@Override
	public Object deleteRelevoProductsHistory(final Continuation<? super kotlin.Unit> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
			@Override
			@NonNull
			public kotlin.Unit call() throws Exception {
				// Acquired before the transaction starts, so the finally block always has a
				// statement to hand back.
				final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRelevoProductsHistory.acquire();
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
					return kotlin.Unit.INSTANCE;
				} finally {
					__db.endTransaction();
					// Released after endTransaction, inside finally, so the shared statement
					// returns for reuse even when the delete throws.
					__preparedStmtOfDeleteRelevoProductsHistory.release(_stmt);
				}
			}
		}, continuation);
	}

	// Same shape as deleteRelevoProductsHistory, but runs the unconditional DELETE.
	@Override
	public Object nuke(final Continuation<? super kotlin.Unit> continuation) {
		return CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
			@Override
			@NonNull
			public kotlin.Unit call() throws Exception {
				final SupportSQLiteStatement _stmt = __preparedStmtOfNuke.acquire();
				__db.beginTransaction();
				try {
					_stmt.executeUpdateDelete();
					__db.setTransactionSuccessful();
					return kotlin.Unit.INSTANCE;
				} finally {
					__db.endTransaction();
					__preparedStmtOfNuke.release(_stmt);
				}
			}
		}, continuation);
	}

	// Lists active products, meaning those whose itemStatus is neither RETURNED nor PAID. SQL
	// comparisons with NULL are never true, so rows with a NULL status appear neither here nor in
	// the history list.
	@Override
	public LiveData<List<ProductEntity>> observeGardeVoProducts() {
		final String _sql = "SELECT * FROM products where itemStatus != 'RETURNED' and itemStatus != 'PAID'";
		// Takes zero bind arguments. This one query object lives as long as the LiveData and is
		// rerun on each refresh.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Observing the products table means any write through this DAO, such as
		// saveRelevoProducts or nuke, makes the callable run again and emit a fresh list.
		return __db.getInvalidationTracker().createLiveData(new String[] {"products"}, new Callable<List<ProductEntity>>() {
			@Override
			@NonNull
			public List<ProductEntity> call() throws Exception {
				// The cancellation signal is null here, so a refresh runs to completion once
				// started.
				final Cursor _cursor = __db.query(_statement, null);
				try {
					// Column positions are looked up by name once per run rather than once per
					// row. A missing column throws before any row is read.
					final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
					final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
					final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
					final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "productImage");
					final int _cursorIndexOfProductMetaCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productMetaCategory");
					final int _cursorIndexOfCanBeExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeExtended");
					final int _cursorIndexOfReturnTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTimeStamp");
					final int _cursorIndexOfExpiryTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeStamp");
					final int _cursorIndexOfIsExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtended");
					final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStatus");
					final int _cursorIndexOfRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantName");
					final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
					final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					// Capacity comes from the row count, so the list never has to grow while
					// filling. An empty result yields an empty list, not null.
					final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final ProductEntity _item;
						final int _tmpProductId;
						// productId has no NULL check because the entity holds it as a primitive
						// int.
						_tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
						final String _tmpUId;
						if (_cursor.isNull(_cursorIndexOfUId)) {
							_tmpUId = null;
						} else {
							_tmpUId = _cursor.getString(_cursorIndexOfUId);
						}
						final String _tmpProductName;
						if (_cursor.isNull(_cursorIndexOfProductName)) {
							_tmpProductName = null;
						} else {
							_tmpProductName = _cursor.getString(_cursorIndexOfProductName);
						}
						final String _tmpProductImage;
						if (_cursor.isNull(_cursorIndexOfProductImage)) {
							_tmpProductImage = null;
						} else {
							_tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
						}
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfProductMetaCategory)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfProductMetaCategory);
						}
						final RelevoMetaCategory _tmpProductMetaCategory;
						// Passed to the converter even when the column is NULL, so the converter
						// alone decides what a missing category becomes.
						_tmpProductMetaCategory = __inventoryConverters.toMetaCategory(_tmp);
						final Boolean _tmpCanBeExtended;
						final Integer _tmp_1;
						if (_cursor.isNull(_cursorIndexOfCanBeExtended)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getInt(_cursorIndexOfCanBeExtended);
						}
						if (_tmp_1 == null) {
							_tmpCanBeExtended = null;
						} else {
							// Any nonzero integer reads as true, so a stored 2 also becomes true.
							// NULL stays null rather than becoming false.
							_tmpCanBeExtended = _tmp_1 != 0;
						}
						final Long _tmp_2;
						if (_cursor.isNull(_cursorIndexOfReturnTimeStamp)) {
							_tmp_2 = null;
						} else {
							_tmp_2 = _cursor.getLong(_cursorIndexOfReturnTimeStamp);
						}
						final Instant _tmpReturnTimeStamp;
						// A NULL column reaches the converter as a null Long, so the converter
						// decides what a missing return time becomes.
						_tmpReturnTimeStamp = __inventoryConverters.toInstant(_tmp_2);
						final Long _tmp_3;
						if (_cursor.isNull(_cursorIndexOfExpiryTimeStamp)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getLong(_cursorIndexOfExpiryTimeStamp);
						}
						final Instant _tmpExpiryTimeStamp;
						_tmpExpiryTimeStamp = __inventoryConverters.toInstant(_tmp_3);
						final Boolean _tmpIsExtended;
						final Integer _tmp_4;
						if (_cursor.isNull(_cursorIndexOfIsExtended)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getInt(_cursorIndexOfIsExtended);
						}
						if (_tmp_4 == null) {
							_tmpIsExtended = null;
						} else {
							_tmpIsExtended = _tmp_4 != 0;
						}
						final RelevoItemStatus _tmpItemStatus;
						// Read without an isNull test. A null string maps to a null status, while
						// any string other than the three known names throws and aborts the whole
						// refresh.
						_tmpItemStatus = __RelevoItemStatus_stringToEnum(_cursor.getString(_cursorIndexOfItemStatus));
						final String _tmpRestaurantName;
						if (_cursor.isNull(_cursorIndexOfRestaurantName)) {
							_tmpRestaurantName = null;
						} else {
							_tmpRestaurantName = _cursor.getString(_cursorIndexOfRestaurantName);
						}
						final Integer _tmpRestaurantId;
						if (_cursor.isNull(_cursorIndexOfRestaurantId)) {
							_tmpRestaurantId = null;
						} else {
							_tmpRestaurantId = _cursor.getInt(_cursorIndexOfRestaurantId);
						}
						final Long _tmp_5;
						if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
							_tmp_5 = null;
						} else {
							_tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
						}
						final Instant _tmpTimeStamp;
						_tmpTimeStamp = __inventoryConverters.toInstant(_tmp_5);
						final Integer _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
						}
						// Arguments are passed by position in the constructor's order. Reordering
						// the constructor parameters would silently swap same-typed fields, such
						// as the three Instants.
						_item = new ProductEntity(_tmpProductId, _tmpUId, _tmpProductName, _tmpProductImage, _tmpProductMetaCategory, _tmpCanBeExtended, _tmpReturnTimeStamp, _tmpExpiryTimeStamp, _tmpIsExtended, _tmpItemStatus, _tmpRestaurantName, _tmpRestaurantId, _tmpTimeStamp, _tmpUserId);
						_result.add(_item);
					}
					return _result;
				} finally {
					// The cursor is closed on every path, but the query object is left alone
					// because later refreshes reuse it.
					_cursor.close();
				}
			}

			// The query is reused on every invalidation, so it is only released once this callable is collected.
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	// Looks up one active product by uId and userId. A null uId is bound as NULL, and since uId =
	// NULL is never true in SQL, the result is then always null.
	@Override
	public Object findActiveProduct(final String uId, final int userId,
			final Continuation<? super ProductEntity> continuation) {
		final String _sql = "SELECT * FROM products where uId = ? and userId = ? and itemStatus != 'RETURNED' and itemStatus != 'PAID'";
		// Two placeholders: index 1 takes uId and index 2 takes userId.
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
		int _argIndex = 1;
		if (uId == null) {
			_statement.bindNull(_argIndex);
		} else {
			_statement.bindString(_argIndex, uId);
		}
		_argIndex = 2;
		_statement.bindLong(_argIndex, userId);
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		// The false flag makes this a plain read without a transaction, run off the caller's
		// thread.
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProductEntity>() {
			@Override
			@Nullable
			public ProductEntity call() throws Exception {
				// The query runs once and its cursor is consumed inside this call, so nothing
				// escapes the try block.
				final Cursor _cursor = __db.query(_statement, null);
				try {
					final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
					final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
					final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
					final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "productImage");
					final int _cursorIndexOfProductMetaCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productMetaCategory");
					final int _cursorIndexOfCanBeExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeExtended");
					final int _cursorIndexOfReturnTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTimeStamp");
					final int _cursorIndexOfExpiryTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeStamp");
					final int _cursorIndexOfIsExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtended");
					final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStatus");
					final int _cursorIndexOfRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantName");
					final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
					final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					final ProductEntity _result;
					// Only the first row is decoded. If several active rows share this uId and
					// userId, which one comes first is not fixed, because the query has no ORDER
					// BY.
					if (_cursor.moveToFirst()) {
						final int _tmpProductId;
						_tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
						final String _tmpUId;
						if (_cursor.isNull(_cursorIndexOfUId)) {
							_tmpUId = null;
						} else {
							_tmpUId = _cursor.getString(_cursorIndexOfUId);
						}
						final String _tmpProductName;
						if (_cursor.isNull(_cursorIndexOfProductName)) {
							_tmpProductName = null;
						} else {
							_tmpProductName = _cursor.getString(_cursorIndexOfProductName);
						}
						final String _tmpProductImage;
						if (_cursor.isNull(_cursorIndexOfProductImage)) {
							_tmpProductImage = null;
						} else {
							_tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
						}
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfProductMetaCategory)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfProductMetaCategory);
						}
						final RelevoMetaCategory _tmpProductMetaCategory;
						// Category decoding matches the LiveData readers, so a product found here
						// equals the same row in the observed list.
						_tmpProductMetaCategory = __inventoryConverters.toMetaCategory(_tmp);
						final Boolean _tmpCanBeExtended;
						final Integer _tmp_1;
						if (_cursor.isNull(_cursorIndexOfCanBeExtended)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getInt(_cursorIndexOfCanBeExtended);
						}
						if (_tmp_1 == null) {
							_tmpCanBeExtended = null;
						} else {
							_tmpCanBeExtended = _tmp_1 != 0;
						}
						final Long _tmp_2;
						if (_cursor.isNull(_cursorIndexOfReturnTimeStamp)) {
							_tmp_2 = null;
						} else {
							_tmp_2 = _cursor.getLong(_cursorIndexOfReturnTimeStamp);
						}
						final Instant _tmpReturnTimeStamp;
						_tmpReturnTimeStamp = __inventoryConverters.toInstant(_tmp_2);
						final Long _tmp_3;
						if (_cursor.isNull(_cursorIndexOfExpiryTimeStamp)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getLong(_cursorIndexOfExpiryTimeStamp);
						}
						final Instant _tmpExpiryTimeStamp;
						_tmpExpiryTimeStamp = __inventoryConverters.toInstant(_tmp_3);
						final Boolean _tmpIsExtended;
						final Integer _tmp_4;
						if (_cursor.isNull(_cursorIndexOfIsExtended)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getInt(_cursorIndexOfIsExtended);
						}
						if (_tmp_4 == null) {
							_tmpIsExtended = null;
						} else {
							_tmpIsExtended = _tmp_4 != 0;
						}
						final RelevoItemStatus _tmpItemStatus;
						// An unknown status string throws here and fails the suspend call rather
						// than returning null.
						_tmpItemStatus = __RelevoItemStatus_stringToEnum(_cursor.getString(_cursorIndexOfItemStatus));
						final String _tmpRestaurantName;
						if (_cursor.isNull(_cursorIndexOfRestaurantName)) {
							_tmpRestaurantName = null;
						} else {
							_tmpRestaurantName = _cursor.getString(_cursorIndexOfRestaurantName);
						}
						final Integer _tmpRestaurantId;
						if (_cursor.isNull(_cursorIndexOfRestaurantId)) {
							_tmpRestaurantId = null;
						} else {
							_tmpRestaurantId = _cursor.getInt(_cursorIndexOfRestaurantId);
						}
						final Long _tmp_5;
						if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
							_tmp_5 = null;
						} else {
							_tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
						}
						final Instant _tmpTimeStamp;
						_tmpTimeStamp = __inventoryConverters.toInstant(_tmp_5);
						final Integer _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
						}
						_result = new ProductEntity(_tmpProductId, _tmpUId, _tmpProductName, _tmpProductImage, _tmpProductMetaCategory, _tmpCanBeExtended, _tmpReturnTimeStamp, _tmpExpiryTimeStamp, _tmpIsExtended, _tmpItemStatus, _tmpRestaurantName, _tmpRestaurantId, _tmpTimeStamp, _tmpUserId);
					} else {
						// No match yields null rather than an exception, which is why call is
						// marked @Nullable.
						_result = null;
					}
					return _result;
				} finally {
					_cursor.close();
					// Released right after its single use, because this query object belongs to
					// this one call.
					_statement.release();
				}
			}
		}, continuation);
	}

	// One-shot form of observeGardeVoProducts: the same SQL and status filter, run once in a
	// coroutine instead of on every table change.
	@Override
	public Object getGardeVoProducts(
			final Continuation<? super List<ProductEntity>> continuation) {
		final String _sql = "SELECT * FROM products where itemStatus != 'RETURNED' and itemStatus != 'PAID'";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		final CancellationSignal _cancellationSignal = new CancellationSignal();
		return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProductEntity>>() {
			@Override
			@NonNull
			public List<ProductEntity> call() throws Exception {
				// Runs inside the callable, so the read happens on Room's background executor and
				// not on the suspending caller's thread.
				final Cursor _cursor = __db.query(_statement, null);
				try {
					final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
					final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
					final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
					final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "productImage");
					final int _cursorIndexOfProductMetaCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productMetaCategory");
					final int _cursorIndexOfCanBeExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeExtended");
					final int _cursorIndexOfReturnTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTimeStamp");
					final int _cursorIndexOfExpiryTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeStamp");
					final int _cursorIndexOfIsExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtended");
					final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStatus");
					final int _cursorIndexOfRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantName");
					final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
					final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
					// Rows arrive in the order the database returns them, since this query, unlike
					// the history query, has no ORDER BY.
					while (_cursor.moveToNext()) {
						final ProductEntity _item;
						final int _tmpProductId;
						_tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
						final String _tmpUId;
						if (_cursor.isNull(_cursorIndexOfUId)) {
							_tmpUId = null;
						} else {
							_tmpUId = _cursor.getString(_cursorIndexOfUId);
						}
						final String _tmpProductName;
						if (_cursor.isNull(_cursorIndexOfProductName)) {
							_tmpProductName = null;
						} else {
							_tmpProductName = _cursor.getString(_cursorIndexOfProductName);
						}
						final String _tmpProductImage;
						if (_cursor.isNull(_cursorIndexOfProductImage)) {
							_tmpProductImage = null;
						} else {
							_tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
						}
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfProductMetaCategory)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfProductMetaCategory);
						}
						final RelevoMetaCategory _tmpProductMetaCategory;
						_tmpProductMetaCategory = __inventoryConverters.toMetaCategory(_tmp);
						final Boolean _tmpCanBeExtended;
						final Integer _tmp_1;
						if (_cursor.isNull(_cursorIndexOfCanBeExtended)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getInt(_cursorIndexOfCanBeExtended);
						}
						if (_tmp_1 == null) {
							_tmpCanBeExtended = null;
						} else {
							_tmpCanBeExtended = _tmp_1 != 0;
						}
						final Long _tmp_2;
						if (_cursor.isNull(_cursorIndexOfReturnTimeStamp)) {
							_tmp_2 = null;
						} else {
							_tmp_2 = _cursor.getLong(_cursorIndexOfReturnTimeStamp);
						}
						final Instant _tmpReturnTimeStamp;
						_tmpReturnTimeStamp = __inventoryConverters.toInstant(_tmp_2);
						final Long _tmp_3;
						if (_cursor.isNull(_cursorIndexOfExpiryTimeStamp)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getLong(_cursorIndexOfExpiryTimeStamp);
						}
						final Instant _tmpExpiryTimeStamp;
						_tmpExpiryTimeStamp = __inventoryConverters.toInstant(_tmp_3);
						final Boolean _tmpIsExtended;
						final Integer _tmp_4;
						if (_cursor.isNull(_cursorIndexOfIsExtended)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getInt(_cursorIndexOfIsExtended);
						}
						if (_tmp_4 == null) {
							_tmpIsExtended = null;
						} else {
							_tmpIsExtended = _tmp_4 != 0;
						}
						final RelevoItemStatus _tmpItemStatus;
						// Decoded with the same mapper as the other readers, so a bad status
						// string fails this call too.
						_tmpItemStatus = __RelevoItemStatus_stringToEnum(_cursor.getString(_cursorIndexOfItemStatus));
						final String _tmpRestaurantName;
						if (_cursor.isNull(_cursorIndexOfRestaurantName)) {
							_tmpRestaurantName = null;
						} else {
							_tmpRestaurantName = _cursor.getString(_cursorIndexOfRestaurantName);
						}
						final Integer _tmpRestaurantId;
						if (_cursor.isNull(_cursorIndexOfRestaurantId)) {
							_tmpRestaurantId = null;
						} else {
							_tmpRestaurantId = _cursor.getInt(_cursorIndexOfRestaurantId);
						}
						final Long _tmp_5;
						if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
							_tmp_5 = null;
						} else {
							_tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
						}
						final Instant _tmpTimeStamp;
						_tmpTimeStamp = __inventoryConverters.toInstant(_tmp_5);
						final Integer _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
						}
						// The same positional constructor call as in the other readers. A
						// constructor change must be reflected in all four.
						_item = new ProductEntity(_tmpProductId, _tmpUId, _tmpProductName, _tmpProductImage, _tmpProductMetaCategory, _tmpCanBeExtended, _tmpReturnTimeStamp, _tmpExpiryTimeStamp, _tmpIsExtended, _tmpItemStatus, _tmpRestaurantName, _tmpRestaurantId, _tmpTimeStamp, _tmpUserId);
						_result.add(_item);
					}
					return _result;
				} finally {
					_cursor.close();
					// Released here, unlike in the LiveData version, because the query runs
					// exactly once.
					_statement.release();
				}
			}
		}, continuation);
	}

	// Lists the history, meaning only RETURNED and PAID rows, newest productId first. For example,
	// ids 3, 7 and 5 come back as 7, 5, 3.
	@Override
	public LiveData<List<ProductEntity>> observeHistoryRelevoProducts() {
		final String _sql = "SELECT * FROM products where itemStatus = 'RETURNED' or itemStatus = 'PAID' order by productId desc";
		final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
		// Rerun on every products change, including the purge done by deleteRelevoProductsHistory,
		// which empties this list.
		return __db.getInvalidationTracker().createLiveData(new String[] {"products"}, new Callable<List<ProductEntity>>() {
			@Override
			@NonNull
			public List<ProductEntity> call() throws Exception {
				final Cursor _cursor = __db.query(_statement, null);
				try {
					final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
					final int _cursorIndexOfUId = CursorUtil.getColumnIndexOrThrow(_cursor, "uId");
					final int _cursorIndexOfProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "productName");
					final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "productImage");
					final int _cursorIndexOfProductMetaCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "productMetaCategory");
					final int _cursorIndexOfCanBeExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "canBeExtended");
					final int _cursorIndexOfReturnTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "returnTimeStamp");
					final int _cursorIndexOfExpiryTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTimeStamp");
					final int _cursorIndexOfIsExtended = CursorUtil.getColumnIndexOrThrow(_cursor, "isExtended");
					final int _cursorIndexOfItemStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "itemStatus");
					final int _cursorIndexOfRestaurantName = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantName");
					final int _cursorIndexOfRestaurantId = CursorUtil.getColumnIndexOrThrow(_cursor, "restaurantId");
					final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
					final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
					// An empty history gives an empty list, which the LiveData emits like any
					// other result.
					final List<ProductEntity> _result = new ArrayList<ProductEntity>(_cursor.getCount());
					while (_cursor.moveToNext()) {
						final ProductEntity _item;
						final int _tmpProductId;
						_tmpProductId = _cursor.getInt(_cursorIndexOfProductId);
						final String _tmpUId;
						if (_cursor.isNull(_cursorIndexOfUId)) {
							_tmpUId = null;
						} else {
							_tmpUId = _cursor.getString(_cursorIndexOfUId);
						}
						final String _tmpProductName;
						if (_cursor.isNull(_cursorIndexOfProductName)) {
							_tmpProductName = null;
						} else {
							_tmpProductName = _cursor.getString(_cursorIndexOfProductName);
						}
						final String _tmpProductImage;
						if (_cursor.isNull(_cursorIndexOfProductImage)) {
							_tmpProductImage = null;
						} else {
							_tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
						}
						final String _tmp;
						if (_cursor.isNull(_cursorIndexOfProductMetaCategory)) {
							_tmp = null;
						} else {
							_tmp = _cursor.getString(_cursorIndexOfProductMetaCategory);
						}
						final RelevoMetaCategory _tmpProductMetaCategory;
						_tmpProductMetaCategory = __inventoryConverters.toMetaCategory(_tmp);
						final Boolean _tmpCanBeExtended;
						final Integer _tmp_1;
						if (_cursor.isNull(_cursorIndexOfCanBeExtended)) {
							_tmp_1 = null;
						} else {
							_tmp_1 = _cursor.getInt(_cursorIndexOfCanBeExtended);
						}
						if (_tmp_1 == null) {
							_tmpCanBeExtended = null;
						} else {
							_tmpCanBeExtended = _tmp_1 != 0;
						}
						final Long _tmp_2;
						if (_cursor.isNull(_cursorIndexOfReturnTimeStamp)) {
							_tmp_2 = null;
						} else {
							_tmp_2 = _cursor.getLong(_cursorIndexOfReturnTimeStamp);
						}
						final Instant _tmpReturnTimeStamp;
						_tmpReturnTimeStamp = __inventoryConverters.toInstant(_tmp_2);
						final Long _tmp_3;
						if (_cursor.isNull(_cursorIndexOfExpiryTimeStamp)) {
							_tmp_3 = null;
						} else {
							_tmp_3 = _cursor.getLong(_cursorIndexOfExpiryTimeStamp);
						}
						final Instant _tmpExpiryTimeStamp;
						_tmpExpiryTimeStamp = __inventoryConverters.toInstant(_tmp_3);
						final Boolean _tmpIsExtended;
						final Integer _tmp_4;
						if (_cursor.isNull(_cursorIndexOfIsExtended)) {
							_tmp_4 = null;
						} else {
							_tmp_4 = _cursor.getInt(_cursorIndexOfIsExtended);
						}
						if (_tmp_4 == null) {
							_tmpIsExtended = null;
						} else {
							_tmpIsExtended = _tmp_4 != 0;
						}
						final RelevoItemStatus _tmpItemStatus;
						// The SQL filter admits only RETURNED and PAID, but the decoder still
						// accepts all three names.
						_tmpItemStatus = __RelevoItemStatus_stringToEnum(_cursor.getString(_cursorIndexOfItemStatus));
						final String _tmpRestaurantName;
						if (_cursor.isNull(_cursorIndexOfRestaurantName)) {
							_tmpRestaurantName = null;
						} else {
							_tmpRestaurantName = _cursor.getString(_cursorIndexOfRestaurantName);
						}
						final Integer _tmpRestaurantId;
						if (_cursor.isNull(_cursorIndexOfRestaurantId)) {
							_tmpRestaurantId = null;
						} else {
							_tmpRestaurantId = _cursor.getInt(_cursorIndexOfRestaurantId);
						}
						final Long _tmp_5;
						if (_cursor.isNull(_cursorIndexOfTimeStamp)) {
							_tmp_5 = null;
						} else {
							_tmp_5 = _cursor.getLong(_cursorIndexOfTimeStamp);
						}
						final Instant _tmpTimeStamp;
						_tmpTimeStamp = __inventoryConverters.toInstant(_tmp_5);
						final Integer _tmpUserId;
						if (_cursor.isNull(_cursorIndexOfUserId)) {
							_tmpUserId = null;
						} else {
							_tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
						}
						_item = new ProductEntity(_tmpProductId, _tmpUId, _tmpProductName, _tmpProductImage, _tmpProductMetaCategory, _tmpCanBeExtended, _tmpReturnTimeStamp, _tmpExpiryTimeStamp, _tmpIsExtended, _tmpItemStatus, _tmpRestaurantName, _tmpRestaurantId, _tmpTimeStamp, _tmpUserId);
						_result.add(_item);
					}
					return _result;
				} finally {
					// As in observeGardeVoProducts, only the cursor is closed, and the query stays
					// for the next refresh.
					_cursor.close();
				}
			}

			// The query is reused on every invalidation, so it is only released once this callable is collected.
			@Override
			public void finalize() {
				_statement.release();
			}
		});
	}

	// Maps each enum constant to its exact name. These strings are what the WHERE clauses compare
	// against, so renaming a constant without updating the SQL would change which rows count as
	// active or history. Null passes through, although bind only calls this with a non-null
	// status.
	private String __RelevoItemStatus_enumToString(@Nullable final RelevoItemStatus _value) {
		if (_value == null) {
			return null;
		} else {
			switch (_value) {
				case NOT_RETURNED: return "NOT_RETURNED";
				case RETURNED: return "RETURNED";
				case PAID: return "PAID";
				// Reached only if the enum has a constant not listed above. The insert then throws
				// and its transaction rolls back the whole batch.
				default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
			}
		}
	}

	// The inverse of the encoder, and case-sensitive: a stored "paid" would not match PAID and
	// would throw.
	private RelevoItemStatus __RelevoItemStatus_stringToEnum(@Nullable final String _value) {
		if (_value == null) {
			return null;
		} else {
			switch (_value) {
				case "NOT_RETURNED": return RelevoItemStatus.NOT_RETURNED;
				case "RETURNED": return RelevoItemStatus.RETURNED;
				case "PAID": return RelevoItemStatus.PAID;
				// Throwing here fails the entire read, so one bad row keeps every other row of
				// that query from being returned.
				default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
			}
		}
	}

	// Reports no converter classes to be provided from outside. The only converter used is the
	// InventoryConverters instance created in the field.
	@NonNull
	public static List<Class<?>> getRequiredConverters() {
		return Collections.emptyList();
	}
}
