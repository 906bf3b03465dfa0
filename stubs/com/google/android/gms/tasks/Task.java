// Stand-in for Play services' Task (com.google.android.gms.tasks.Task): an asynchronous result.
package com.google.android.gms.tasks;

public class Task {
}
