/*
 * Native library "h" (libh.so), loaded by AbstractChromeSyncHelper and DefaultCalvaTorApplication.
 *
 * syncPart2 drives one sync run through the helper's Java steps: prepareSync, isSyncAllowed,
 * fetchUpdates, then commitLocalChanges and checkDataIntegrity after a successful fetch. It
 * returns what lite SyncMessageHandler reads: 0 on success, 401 when the server refused the
 * token, -1 on any other failure. ii answers no configuration value for any key; i does nothing.
 * Plain portable C over JNI.
 */
#include <jni.h>

#define BOOKMARK_DATA_TYPE_ID 32904

/* true (and the exception cleared) when the last Java call threw */
static int failed(JNIEnv *env)
{
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
        return 1;
    }
    return 0;
}

/* Sync$DataTypeProgressMarker.newBuilder().setDataTypeId(32904).build() */
static jobject new_marker(JNIEnv *env)
{
    jclass markerClass = (*env)->FindClass(env, "com/calvator/protobuf/Sync$DataTypeProgressMarker");
    jclass builderClass = (*env)->FindClass(env, "com/calvator/protobuf/Sync$DataTypeProgressMarker$Builder");
    jmethodID newBuilder, setDataTypeId, build;
    jobject builder;

    if (markerClass == NULL || builderClass == NULL)
        return NULL;
    newBuilder = (*env)->GetStaticMethodID(env, markerClass, "newBuilder",
            "()Lcom/calvator/protobuf/Sync$DataTypeProgressMarker$Builder;");
    setDataTypeId = (*env)->GetMethodID(env, builderClass, "setDataTypeId",
            "(I)Lcom/calvator/protobuf/Sync$DataTypeProgressMarker$Builder;");
    build = (*env)->GetMethodID(env, builderClass, "build",
            "()Lcom/calvator/protobuf/Sync$DataTypeProgressMarker;");
    if (newBuilder == NULL || setDataTypeId == NULL || build == NULL)
        return NULL;
    builder = (*env)->CallStaticObjectMethod(env, markerClass, newBuilder);
    if (builder == NULL || (*env)->ExceptionCheck(env))
        return NULL;
    builder = (*env)->CallObjectMethod(env, builder, setDataTypeId, (jint) BOOKMARK_DATA_TYPE_ID);
    if (builder == NULL || (*env)->ExceptionCheck(env))
        return NULL;
    return (*env)->CallObjectMethod(env, builder, build);
}

/* ExtensionRegistryLite.newInstance() with the bookmark extensions registered */
static jobject new_registry(JNIEnv *env)
{
    jclass registryClass = (*env)->FindClass(env, "com/google/protobuf/ExtensionRegistryLite");
    jclass bookmarkClass = (*env)->FindClass(env, "com/calvator/protobuf/BookmarkSpecifics");
    jmethodID newInstance, registerAll;
    jobject registry;

    if (registryClass == NULL || bookmarkClass == NULL)
        return NULL;
    newInstance = (*env)->GetStaticMethodID(env, registryClass, "newInstance",
            "()Lcom/google/protobuf/ExtensionRegistryLite;");
    registerAll = (*env)->GetStaticMethodID(env, bookmarkClass, "registerAllExtensions",
            "(Lcom/google/protobuf/ExtensionRegistryLite;)V");
    if (newInstance == NULL || registerAll == NULL)
        return NULL;
    registry = (*env)->CallStaticObjectMethod(env, registryClass, newInstance);
    if (registry == NULL || (*env)->ExceptionCheck(env))
        return NULL;
    (*env)->CallStaticVoidMethod(env, bookmarkClass, registerAll, registry);
    return registry;
}

JNIEXPORT jint JNICALL
Java_com_calvator_AbstractChromeSyncHelper_syncPart2(JNIEnv *env, jobject helper, jstring authToken,
        jobject bundle, jstring accountName, jint maxCommitBatchSize)
{
    jclass helperClass = (*env)->FindClass(env, "com/calvator/AbstractChromeSyncHelper");
    jmethodID prepareSync, isSyncAllowed, fetchUpdates, commitLocalChanges, checkDataIntegrity;
    jobject marker, registry;
    jint rc;

    (void) accountName;
    (void) maxCommitBatchSize;
    if (helperClass == NULL) {
        failed(env);
        return -1;
    }
    prepareSync = (*env)->GetMethodID(env, helperClass, "prepareSync",
            "(Landroid/os/Bundle;Ljava/lang/String;Lcom/calvator/protobuf/Sync$DataTypeProgressMarker;"
            "Lcom/google/protobuf/ExtensionRegistryLite;)I");
    isSyncAllowed = (*env)->GetMethodID(env, helperClass, "isSyncAllowed",
            "(Ljava/lang/String;ILcom/calvator/protobuf/Sync$DataTypeProgressMarker;"
            "Lcom/google/protobuf/ExtensionRegistryLite;)Z");
    fetchUpdates = (*env)->GetMethodID(env, helperClass, "fetchUpdates",
            "(Ljava/lang/String;ZLcom/calvator/protobuf/Sync$DataTypeProgressMarker;"
            "Lcom/google/protobuf/ExtensionRegistryLite;)I");
    commitLocalChanges = (*env)->GetMethodID(env, helperClass, "commitLocalChanges", "()Z");
    checkDataIntegrity = (*env)->GetMethodID(env, helperClass, "checkDataIntegrity", "()Z");
    if (prepareSync == NULL || isSyncAllowed == NULL || fetchUpdates == NULL
            || commitLocalChanges == NULL || checkDataIntegrity == NULL) {
        failed(env);
        return -1;
    }

    marker = new_marker(env);
    if (marker == NULL || failed(env))
        return -1;
    registry = new_registry(env);
    if (registry == NULL || failed(env))
        return -1;

    rc = (*env)->CallIntMethod(env, helper, prepareSync, bundle, authToken, marker, registry);
    if (failed(env) || rc != 0)
        return -1;
    if (!(*env)->CallBooleanMethod(env, helper, isSyncAllowed, authToken, (jint) 0, marker, registry)
            || failed(env))
        return -1;

    rc = (*env)->CallIntMethod(env, helper, fetchUpdates, authToken, JNI_FALSE, marker, registry);
    if (failed(env))
        return -1;
    if (rc == 0) {
        (*env)->CallBooleanMethod(env, helper, commitLocalChanges);
        if (failed(env))
            return -1;
        (*env)->CallBooleanMethod(env, helper, checkDataIntegrity);
        if (failed(env))
            return -1;
    }
    return rc;
}

JNIEXPORT jstring JNICALL
Java_com_calvator_DefaultCalvaTorApplication_ii(JNIEnv *env, jobject app, jstring configKey)
{
    (void) env;
    (void) app;
    (void) configKey;
    return NULL;
}

JNIEXPORT jlong JNICALL
Java_com_calvator_DefaultCalvaTorApplication_i(JNIEnv *env, jobject app, jstring logTag)
{
    (void) env;
    (void) app;
    (void) logTag;
    return 0;
}
