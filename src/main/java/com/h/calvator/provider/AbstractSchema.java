/*
 * Defines the app's database schema as arrays of SQL create and drop statements, one nested class
 * per table or view, with the content URIs a provider serves for each. Every URI hangs off a base
 * URI built once from the application's package name and then cached in a static field. Folders
 * and bookmarks are keyed by a text id, folder nesting lives in the fldr2fldr link table, and the
 * views join these tables to list root folders, folder contents and parent links. The arrays have
 * the form AbstractDatabaseHelper runs from getCreateStatements and getDropStatements.
 */
package com.h.calvator.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

/** This is the metadata and column definitions for the database. */
public abstract class AbstractSchema {

	/**
	 * Cached after the first call, so later calls ignore their context and every URI uses the
	 * first caller's package name.
	 */
	private static Uri baseUri = null;

	public static Uri getBaseUri(Context context) {
		if (baseUri == null) {
			String scheme = "content://";
			baseUri = Uri.parse(scheme + context.getApplicationInfo().packageName + ".provider");
		}
		return baseUri;
	}
	
	public final static class Bookmark implements BaseColumns {

		/**
		 * The table comes first, then two non-unique indexes on id and folder_id, so several
		 * bookmarks may share a text id.
		 */
		public static final String[] createStatements = new String[] {
			new StringBuilder(
				"create table bookmark ").append(
				"(_id INTEGER PRIMARY KEY AUTOINCREMENT, ").append(
				"id text, ").append(
				"folder_id text, ").append(
				"name text, ").append(
				"favicon blob default null, ").append(
				"mtime long, ").append(
				"ctime long, ").append(
				"url text, ").append(
				"server_id long, ").append(
				"positionInParent long, ").append(
				"specifics blob default null)").toString()
				,
			"create index xbookmark1 on bookmark (id)",
			"create index xbookmark2 on bookmark (folder_id)",
		};

		/**
		 * The if exists clause lets onUpgrade run this even when the table was never created.
		 */
		public static final String[] dropStatements = new String[] {
				"drop table if exists bookmark", };

		public static final Uri getContentUri(Context context) {
			return Uri.parse(getBaseUri(context) + "/bookmark");
		}

		public static final Uri getCountUri(Context context) {
			return Uri.parse(getContentUri(context) + "/count");
		}

	} // Bookmark

	public static class Common {
	}

	public static class VFolderTop implements BaseColumns {
		/**
		 * Lists root folders: a folder appears when its text id is the value of a meta row named
		 * bookmark_bar, other_bookmarks, synced_bookmarks or alternateRoot. Each row gets type
		 * 'f', ord 1, and a null favicon and url.
		 */
		public static String[] createStatements = {
			new StringBuilder(
				"create view vfolder_top as ").append(
				"select 'f' as type, a._id as _id, a._id as target_id, ").append( 
				"a.name as name, ").append( 
				"null as favicon, ").append( 
				"a.mtime as mtime, ").append( 
				"null as url, ").append( 
				"1 as ord ").append( 
				"from folder a, meta b ").append( 
				"where a.id = b.value and b.name in ('bookmark_bar', 'other_bookmarks', 'synced_bookmarks', 'alternateRoot')").toString() };

		public static final String[] dropStatements = new String[] { "drop view if exists vfolder_top", };
		public static String defaultSortOrder = "name COLLATE NOCASE asc";

		public static final Uri getContentUri(Context context) {
			return Uri.withAppendedPath(getBaseUri(context), "/vfolder_top");
		}
	} // VFolderTop

	public static class VSearch implements BaseColumns {

		public static final Uri getContentUri(Context context) {
			return Uri.parse(getBaseUri(context) + "/vsearch");
		}

	} // VSearch

	public static class VFolderContents implements BaseColumns {
		/**
		 * Each row pairs a parent folder's _id with one child: child folders come out as type 'f'
		 * with ord 2, bookmarks as type 'b' with ord 3, and target_id holds the child's own _id.
		 * Because _id is the parent's, it repeats across rows, and selecting on it returns one
		 * folder's contents. UNION also drops rows that match in every column.
		 */
		public static String[] createStatements = {
				new StringBuilder(
					"create view vfolder_contents as ").append(
					"select 'f' as type, x._id as _id, z._id as target_id,").append(
					"z.name as name, ").append(
					"null as favicon, ").append(
					"z.mtime as mtime, ").append(
					"z.ctime as ctime, ").append(
					"null as url, ").append(
					"2 as ord, ").append(
					"z.server_id as server_id, ").append(
					"z.positionInParent as positionInParent ").append(
					"from folder x, fldr2fldr y, folder z ").append(
					"where x.id = y.par_id and y.chd_id = z.id ").append(
					"union ").append(
					"select 'b', b._id, a._id, a.name, a.favicon, a.mtime, a.ctime, a.url, 3 as ord, a.server_id as server_id, a.positionInParent as positionInParent from bookmark a, folder b where b.id = a.folder_id").toString() 
		};

		public static final String[] dropStatements = new String[] { "drop view if exists vfolder_contents", };
		/**
		 * Puts folders (ord 2) ahead of bookmarks (ord 3), then sorts by name ignoring case.
		 */
		public static String defaultSortOrder = "ord asc, name COLLATE NOCASE asc";
		public static String positionSortOrder = "positionInParent asc";
		public static String ctimeSortOrder = "ctime desc";
		public static String mtimeSortOrder = "mtime desc";

		public static final Uri getContentUri(Context context) {
			return Uri.parse(getBaseUri(context) + "/vfolder_contents");
		}

	} // VFolderContents

	public static class VFolderParent implements BaseColumns {
		/**
		 * Maps each child folder's _id to its parent's _id by joining the text ids through
		 * fldr2fldr; a folder with no link row does not appear.
		 */
		public static String[] createStatements = {
				"create view vfolder_parent as select " +
						"c._id as parent__id, " +
						"a._id as child__id from " +
						"folder a, fldr2fldr b, folder c where " +
						"a.id = b.chd_id and " +
						"b.par_id = c.id" };

		public static final String[] dropStatements = new String[] { "drop view if exists vfolder_parent", };
		public static String defaultSortOrder = "";

		public static final Uri getContentUri(Context context) {
			return Uri.parse(getBaseUri(context) + "/vfolder_parent");
		}

	} // VFolderParent

	public static class VDupes {

		public static final Uri getContentUri(Context context) {
			return Uri.parse(getBaseUri(context) + "/vdupes");
		}

	} // VDupes

	public static class Meta implements BaseColumns {
		/**
		 * Holds name and value pairs; vfolder_top reads value as the folder id for each named
		 * root.
		 */
		public static String[] createStatements = { "create table meta (_id integer primary key autoincrement, name text, value text, blob blob default null)" };
		public static final String[] dropStatements = new String[] { "drop table if exists meta", };

		public static final Uri getContentUri(Context context) {
			return Uri.parse(getBaseUri(context) + "/meta");
		}
	}

	public static class Folder implements BaseColumns {
		/**
		 * The unique index on id makes a second folder with the same text id fail to insert,
		 * unlike bookmarks.
		 */
		public static String[] createStatements = {
		new StringBuilder(
			"create table folder ").append(
			"(_id INTEGER PRIMARY KEY AUTOINCREMENT, ").append(
			"id text, ").append(
			"name text, ").append(
			"mtime long, ").append(
			"ctime long, ").append(
			"server_id long, ").append(
			"positionInParent long, ").append(
			"specifics blob default null)").toString()
			,
			"create unique index xfolder1 on folder (id)" };

		public static final String[] dropStatements = new String[] { "drop table if exists folder", };
		public static String defaultSortOrder = "name asc ";

		public static final Uri getContentUri(Context context) {
			return Uri.parse(getBaseUri(context) + "/folder");
		}

		public static final Uri getCountUri(Context context) {
			return Uri.parse(getContentUri(context) + "/count");
		}

	} // Folder

	public static final class Folder2Folder implements BaseColumns {

		/**
		 * The unique index on (par_id, chd_id) rejects a repeated link between the same two
		 * folders, while one folder may still be linked under several parents.
		 */
		public static final String[] createStatements = new String[] {
				"create table fldr2fldr (_id INTEGER PRIMARY KEY AUTOINCREMENT, par_id text, chd_id text)",
				"create unique index xfldr2fldr1 on fldr2fldr (par_id, chd_id)"
		};

		public static final String[] dropStatements = new String[] { "drop table if exists fldr2fldr", };

		public static final Uri getContentUri(Context context) {
			return Uri.parse(getBaseUri(context) + "/fldr2fldr");
		}

	} // Folder2Folder

} // AbstractSchema
