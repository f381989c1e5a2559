/*
 * Holds the SQL text and column names for each table of the database, plus a plain field holder
 * for each table. Each nested class pairs a TABLE_NAME with a Columns class whose constants,
 * together with _ID from BaseColumns, name the columns. Its static methods return the CREATE
 * TABLE, ALTER TABLE or CREATE INDEX statements that ImgSQLiteOpenHelper runs, and they only build
 * strings without touching any database. Search results have two tables: the older one receives
 * the ALTER steps, and the newer one is created complete.
 */
package jp.beltelor.android.img.lib.provider;

import android.provider.BaseColumns;

public class Tables {
	/**
	 * Past search queries with their time. The provider exposes this table through the suggestion
	 * URI and keeps one row per query text.
	 */
	public static class SearchHistory {
		public class Columns implements BaseColumns {
			public static final String DATE_TIME = "date_time";
			public static final String QUERY = "query";
		}
		public static final String TABLE_NAME = "search_history";
		public static String getCreateSql() {
			// Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, so an insert without
			// an id gets one assigned.
			final StringBuilder builder = new StringBuilder()
				.append("CREATE TABLE " + TABLE_NAME + " (")
				.append(Columns._ID + " INTEGER PRIMARY KEY,")
				.append(Columns.DATE_TIME + " INTEGER,")
				.append(Columns.QUERY + " TEXT);");
			return builder.toString();
		}
		
		/**
		 * Field holder mirroring one row; its defaults are 0 and null until filled.
		 */
		public long id = 0;
		public long dateTime = 0;
		public String query = null;
	}

	/**
	 * A table with only an id and a status. The provider returns the inserted row id appended to
	 * the URI.
	 */
	public static class DownloadTask {
		public class Columns implements BaseColumns {
			public static final String STATUS = "status";
		}
		public static final String TABLE_NAME = "download_task";
		public static String getCreateSql() {
			final StringBuilder builder = new StringBuilder()
				.append("CREATE TABLE " + TABLE_NAME + " (")
				.append(Columns._ID + " INTEGER PRIMARY KEY,")
				.append(Columns.STATUS + " INTEGER);");
			return builder.toString();
		}
		
		public long id = 0;
		public int status = 0;
	}

	/**
	 * Rows linked to a download task through task_id. The ity and uri columns are not in the
	 * CREATE statement and come only from the two ALTER methods below.
	 */
	public static class DownloadInfo {
		public class Columns implements BaseColumns {
			public static final String TASK_ID = "task_id";
			public static final String URL = "url";
			public static final String BASE_URL = "base_url";
			public static final String IMAGE_ID = "image_id";
			public static final String STATUS = "status";
			public static final String ITY = "ity";
			public static final String URI = "uri";
		}
		public static final String TABLE_NAME = "download_info";
		public static String getCreateSql() {
			final StringBuilder builder = new StringBuilder()
				.append("CREATE TABLE " + TABLE_NAME + " (")
				.append(Columns._ID + " INTEGER PRIMARY KEY,")
				.append(Columns.TASK_ID + " INTEGER,")
				.append(Columns.URL + " TEXT,")
				.append(Columns.BASE_URL + " TEXT,")
				.append(Columns.IMAGE_ID + " TEXT,")
				.append(Columns.STATUS + " INTEGER);");
			return builder.toString();
		}
		/**
		 * ADD COLUMN fails if the column already exists, so each ALTER here must run once per
		 * database, as the version steps and the onCreate order ensure.
		 */
		public static String addFileExtent() {
			final StringBuilder builder = new StringBuilder()
				.append("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + Columns.ITY + " TEXT;");
			return builder.toString();
		}

		public static String addUri() {
			final StringBuilder builder = new StringBuilder()
					.append("ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + Columns.URI + " TEXT;");
			return builder.toString();
		}
		
		public long id = 0;
		public long taskId = 0;
		public String url = null;
		public String baseUrl = null;
		public String imageId = null;
		public int status = 0;
		public String ity = null;
		public String uri = null;
	}

	/**
	 * Search results, with one column constant per stored field. LEVEL appears only in the newer
	 * table.
	 */
	public static class SearchResult {
		public class Columns implements BaseColumns {
			public static final String IMG_URL = "imgurl";
			public static final String IMG_REF_URL = "imgrefurl";
			public static final String USG = "usg";
			public static final String H = "h";
			public static final String W = "w";
			public static final String SZ = "sz";
			public static final String HL = "hl";
			public static final String START = "start";
			public static final String ZOOM = "zoom";
			public static final String TBN_ID = "tbnid";
			public static final String TBN_H = "tbnh";
			public static final String TBN_W = "tbnw";
			public static final String EI = "ei";
			public static final String SRC = "src";
			public static final String TITLE = "title";
			public static final String INFO = "info";
			public static final String CITE = "cite";
			public static final String SELECTED = "selected";
            public static final String VISIBLE = "visible";
            public static final String SIMG = "simg";
            public static final String OS = "os";
            public static final String ITY = "ity";
			public static final String HASH = "hash";
			public static final String DOC_ID = "docid";
			public static final String LEVEL = "level";
		}
		/**
		 * All provider reads and writes use this newer table, while the ALTER helpers below still
		 * target TABLE_NAME_OLD.
		 */
		public static final String TABLE_NAME = "search_result_202106";
		public static final String TABLE_NAME_OLD = "search_result";
		/**
		 * Creates the older table with 20 columns. The simg, os, ity, hash and docid columns reach
		 * it only through the ALTER methods.
		 */
		public static String getCreateSql() {
			final StringBuilder builder = new StringBuilder()
				.append("CREATE TABLE " + TABLE_NAME_OLD + " (")
				.append(Columns._ID + " INTEGER PRIMARY KEY,")
				.append(Columns.IMG_URL + " TEXT,")
				.append(Columns.IMG_REF_URL + " TEXT,")
				.append(Columns.USG + " TEXT,")
				.append(Columns.H + " INTEGER,")
				.append(Columns.W + " INTEGER,")
				.append(Columns.SZ + " INTEGER,")
				.append(Columns.HL + " TEXT,")
				.append(Columns.START + " INTEGER,")
				.append(Columns.ZOOM + " INTEGER,")
				.append(Columns.TBN_ID + " TEXT,")
				.append(Columns.TBN_H + " INTEGER,")
				.append(Columns.TBN_W + " INTEGER,")
				.append(Columns.EI + " TEXT,")
				.append(Columns.SRC + " TEXT,")
				.append(Columns.TITLE + " TEXT,")
				.append(Columns.INFO + " TEXT,")
				.append(Columns.CITE + " TEXT,")
				.append(Columns.SELECTED + " INTEGER,")
				.append(Columns.VISIBLE + " INTEGER);");
			return builder.toString();
		}
		/**
		 * Each ALTER adds one TEXT column to the older table only; the newer table already
		 * declares the same column.
		 */
		public static String addSimgSql() {
			final StringBuilder builder = new StringBuilder()
				.append("ALTER TABLE " + TABLE_NAME_OLD + " ADD COLUMN " + Columns.SIMG + " TEXT;");
			return builder.toString();
		}
		public static String addFileSize() {
			final StringBuilder builder = new StringBuilder()
				.append("ALTER TABLE " + TABLE_NAME_OLD + " ADD COLUMN " + Columns.OS + " TEXT;");
			return builder.toString();
		}
		public static String addFileExtent() {
			final StringBuilder builder = new StringBuilder()
				.append("ALTER TABLE " + TABLE_NAME_OLD + " ADD COLUMN " + Columns.ITY + " TEXT;");
			return builder.toString();
		}

		public static String addHash() {
			final StringBuilder builder = new StringBuilder()
					.append("ALTER TABLE " + TABLE_NAME_OLD + " ADD COLUMN " + Columns.HASH + " TEXT;");
			return builder.toString();
		}

		public static String addDocid() {
			final StringBuilder builder = new StringBuilder()
					.append("ALTER TABLE " + TABLE_NAME_OLD + " ADD COLUMN " + Columns.DOC_ID + " TEXT;");
			return builder.toString();
		}

		/**
		 * Builds the newer table in one statement with 26 columns: the 20 of the older table, the
		 * five added to it by ALTER, and level.
		 */
		public static String getCreateSqlForRoom() {
			final StringBuilder builder = new StringBuilder()
					.append("CREATE TABLE " + TABLE_NAME + " ("
							+ Columns._ID + " INTEGER PRIMARY KEY,"
							+ Columns.IMG_URL + " TEXT,"
							+ Columns.IMG_REF_URL + " TEXT,"
							+ Columns.USG + " TEXT,"
							+ Columns.H + " INTEGER,"
							+ Columns.W + " INTEGER,"
							+ Columns.SZ + " INTEGER,"
							+ Columns.HL + " TEXT,"
							+ Columns.START + " INTEGER,"
							+ Columns.ZOOM + " INTEGER,"
							+ Columns.TBN_ID + " TEXT,"
							+ Columns.TBN_H + " INTEGER,"
							+ Columns.TBN_W + " INTEGER,"
							+ Columns.EI + " TEXT,"
							+ Columns.SRC + " TEXT,"
							+ Columns.TITLE + " TEXT,"
							+ Columns.INFO + " TEXT,"
							+ Columns.CITE + " TEXT,"
							+ Columns.SELECTED + " INTEGER,"
							+ Columns.VISIBLE + " INTEGER,"
							+ Columns.SIMG + " TEXT,"
							+ Columns.OS + " TEXT,"
							+ Columns.ITY + " TEXT,"
							+ Columns.HASH + " TEXT,"
							+ Columns.DOC_ID + " TEXT,"
							+ Columns.LEVEL + " INTEGER);");
			return builder.toString();
		}

	}
	
	/**
	 * Visited URLs with their time. Both onCreate and the version 4 step create this table, but no
	 * ImgUriEnum path maps to it, so the provider cannot reach it.
	 */
	public static class SiteHistory {
		public class Columns implements BaseColumns {
			public static final String DATE_TIME = "date_time";
			public static final String URL = "url";
		}
		
		public static final String TABLE_NAME = "site_history";
		
		public static String getCreateSql() {
			final StringBuilder builder = new StringBuilder()
				.append("CREATE TABLE " + TABLE_NAME + " (")
				.append(Columns._ID + " INTEGER PRIMARY KEY,")
				.append(Columns.DATE_TIME + " INTEGER,")
				.append(Columns.URL + " TEXT);");
			return builder.toString();
		}
		
		public long id = 0;
		public long dateTime = 0;
		public String url = null;
	}

	/**
	 * Pairs of url and data text, which the provider can query and insert through the ads_data
	 * URI.
	 */
	public static class AdsData {
		public class Columns implements BaseColumns {
			public static final String URL = "url";
			public static final String DATA = "data";
		}

		public static final String TABLE_NAME = "ads_data";

		public static String getCreateSql() {
			final StringBuilder builder = new StringBuilder()
					.append("CREATE TABLE " + TABLE_NAME + " (")
					.append(Columns._ID + " INTEGER PRIMARY KEY,")
					.append(Columns.URL + " TEXT,")
					.append(Columns.DATA + " TEXT);");
			return builder.toString();
		}

		public long id = 0;
		public String url = null;
		public String data = null;
	}

	/**
	 * One status per hash. The unique index makes hash the conflict key for the provider's
	 * replacing insert.
	 */
	public static class DownloadStatus {
		public class Columns implements BaseColumns {
			public static final String HASH = "hash";
			public static final String STATUS = "status";
		}

		public static final String TABLE_NAME = "download_status";

		public static String getCreateSql() {
			final StringBuilder builder = new StringBuilder()
					.append("CREATE TABLE " + TABLE_NAME + " (")
					.append(Columns._ID + " INTEGER PRIMARY KEY,")
					.append(Columns.HASH + " TEXT,")
					.append(Columns.STATUS + " INTEGER);");
			return builder.toString();
		}

		/**
		 * A unique index on hash, so a plain insert of a duplicate hash fails, while
		 * CONFLICT_REPLACE deletes the older row first.
		 */
		public static String getCreateIndexSql() {
			final StringBuilder builder = new StringBuilder()
					.append("CREATE UNIQUE INDEX INDEX_DOWNLOAD_STATUS")
					.append(" ON ")
					.append(TABLE_NAME)
					.append("(")
					.append(Columns.HASH)
					.append(")");
			return builder.toString();
		}

		public long id = 0;
		public String hash = null;
		/**
		 * Defaults to -1 rather than 0, unlike the status fields of the other holders.
		 */
		public int status = -1;
	}
}
