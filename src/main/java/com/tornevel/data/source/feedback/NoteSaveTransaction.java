/*
 * Realm transaction that inserts a Note or replaces the stored Note with the same primary key.
 */
package com.tornevel.data.source.feedback;

import com.tornevel.data.model.Note;

import io.realm.Realm;

final class NoteSaveTransaction implements Realm.Transaction {

	final Note note;

	NoteSaveTransaction(Note note) {
		super();
		this.note = note;
	}

	@Override
	public final void execute(Realm realm) {
		realm.copyToRealmOrUpdate(note);
	}
}
