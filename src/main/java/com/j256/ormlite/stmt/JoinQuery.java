/*
 * Holds the settings for one join between a parent query builder and a joined builder. It keeps
 * the column name and how the join links to the where clause.
 */
package com.j256.ormlite.stmt;

import com.j256.ormlite.field.FieldType;
import com.j256.ormlite.stmt.StatementBuilder.WhereOperation;

/**
 * Represent a join.
 */
public class JoinQuery {

	public final String columnName;
	public final QueryBuilder<?, ?> joinBuilder;
	/**
	 * Can be reassigned after construction.
	 */
	public StatementBuilder.WhereOperation whereOperation;
	/**
	 * The constructor leaves leftField and rightField null, so they stay null until something
	 * assigns them.
	 */
	public 	FieldType leftField;
	public 	FieldType rightField;
	final QueryBuilder<?, ?> parentBuilder;

	public JoinQuery(QueryBuilder<?, ?> builder, String columnName, QueryBuilder<?, ?> joinBuilder, WhereOperation whereOperation) {
		this.parentBuilder = builder;
		this.columnName = columnName;
		this.joinBuilder = joinBuilder;
		this.whereOperation = whereOperation;
	}
}
