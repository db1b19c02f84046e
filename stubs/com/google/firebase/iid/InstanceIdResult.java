// Stand-in for Firebase Instance ID's result (com.google.firebase.iid); see FirebaseInstanceId.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getId();

    String getToken();
}
