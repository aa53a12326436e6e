/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no
 * registry here serves. The database is a JSON tree read from the file that the system property
 * firebase.database.file names; stubs/sample-data.json is the sample.
 */
package com.google.firebase.database;

public class FirebaseDatabase {

    /** The system property that names the JSON file holding the database's content. */
    public static final String FILE_PROPERTY = "firebase.database.file";

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
