// Stand-in for Google's registration-token service (FCM tokens come from Google Play services and
// Google's servers, which can't be had here). Firebase Messaging takes its token from the optional
// FirebaseInstanceIdInternal component (firebase-iid-interop) when one is registered; this registrar,
// named in the manifest's ComponentDiscoveryService, registers one that makes a token on this device,
// keeps it until it is deleted and tells the listeners of each new one.
package com.ixdenix.stub.fcm;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InstanceIdRegistrar implements ComponentRegistrar {

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class)
                .add(Dependency.required(Context.class))
                .factory(container -> new LocalInstanceId(container.get(Context.class)))
                .build());
    }

    static final class LocalInstanceId implements FirebaseInstanceIdInternal {
        private final SharedPreferences store;
        private final List<NewTokenListener> listeners = new CopyOnWriteArrayList<>();

        LocalInstanceId(Context context) {
            store = context.getSharedPreferences("instance_id_stand_in", Context.MODE_PRIVATE);
        }

        @Override
        public synchronized String getId() {
            String id = store.getString("id", null);
            if (id == null) {
                id = UUID.randomUUID().toString();
                store.edit().putString("id", id).apply();
            }
            return id;
        }

        @Override
        public String getToken() {
            String token;
            synchronized (this) {
                token = store.getString("token", null);
                if (token != null) return token;
                token = getId() + ":" + UUID.randomUUID();
                store.edit().putString("token", token).apply();
            }
            for (NewTokenListener listener : listeners) listener.onNewToken(token);
            return token;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(getToken());
        }

        @Override
        public synchronized void deleteToken(String senderId, String scope) {
            store.edit().remove("token").apply();
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
            listeners.add(listener);
        }
    }
}
