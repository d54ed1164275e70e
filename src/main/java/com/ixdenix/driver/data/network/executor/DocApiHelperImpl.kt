/*
 * Connects the document screens to two API services with RxJava and reports results through an
 * ApiCallBack instead of returning data. Reads (profile, document types, vehicle documents)
 * subscribe once and pass only a non-null data payload to onSuccess. Writes run in two stages:
 * image fields are uploaded in parallel and zipped, and their local paths in the caller's map are
 * swapped for values returned by the server. The whole field map is then wrapped in UploadData and
 * submitted. Each write returns a CompositeDisposable that holds both stages; upload errors go
 * through parseImageUploadError and submission errors through parseDocError.
 */
package com.ixdenix.driver.data.network.executor

import com.ixdenix.driver.data.network.ApiCallBack
import com.ixdenix.driver.data.network.apiservice.CoreApiService
import com.ixdenix.driver.data.network.apiservice.DocApiService
import com.ixdenix.driver.data.network.errorparser.CoreErrorParser
import com.ixdenix.driver.data.network.helper.DocApiHelper
import com.ixdenix.driver.data.network.model.DocumentImageUploadResponse
import com.ixdenix.driver.domain.entity.document.FieldsData
import com.ixdenix.driver.domain.entity.document.IdValue
import com.ixdenix.driver.domain.entity.document.InputType
import com.ixdenix.driver.domain.entity.document.KeyValue
import com.ixdenix.driver.domain.entity.document.UploadData
import com.ixdenix.driver.utility.KotlinErrorHandler
import com.ixdenix.driver.utility.applyIoToMainScheduler
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class DocApiHelperImpl constructor(
  private val coreApiService: CoreApiService,
  private val docApiService: DocApiService
) : DocApiHelper {

  /**
   * When the response data is null, neither onSuccess nor onError is called, so the caller gets no
   * callback at all.
   */
  override fun fetchDocuments(apiCallBack: ApiCallBack<*>): Disposable {
    return docApiService.getAccountProfile()
      .applyIoToMainScheduler()
      .subscribe(
        { profileResponse -> profileResponse.data?.also { (apiCallBack as ApiCallBack<Any?>).onSuccess(it) } },
        KotlinErrorHandler(
          apiCallBack::onError,
          CoreErrorParser::parseDocError
        )
      )
  }

  /**
   * Keeps only entries whose label equals InputType.image; the order follows HashMap iteration,
   * which is harmless because upload results are matched back by key, not position.
   */
  private fun selectImageValues(map: HashMap<String, IdValue>): ArrayList<IdValue> {
    val selectedList = ArrayList<IdValue>()
    for (key in map.keys) {
      map[key]?.also {
        if (InputType.image == it.label) {
          selectedList.add(it)
        }
      }
    }

    return selectedList
  }

  /**
   * Each part sends the file at the path held in idValue.value as form field idValue.id with
   * filename "image"; the observables are only built here and are combined by zipImageUploads.
   */
  private fun uploadImageParts(selectedList: ArrayList<IdValue>): ArrayList<Observable<DocumentImageUploadResponse>> {
    val parts = ArrayList<Observable<DocumentImageUploadResponse>>()
    for (idValue in selectedList) {
      val file = File(idValue.value)
      val requestFile = file.asRequestBody("multipart/form-data".toMediaType())
      val body = MultipartBody.Part.createFormData(idValue.id, "image", requestFile)

      parts.add(coreApiService.uploadDocument(body).applyIoToMainScheduler())
    }

    return parts
  }

  private fun zipImageUploads(idValues: HashMap<String, IdValue>): Observable<HashMap<String, IdValue>> {
    val selectedList = selectImageValues(idValues)

    val schedulers = uploadImageParts(selectedList)
    // Zipping an empty list would complete without emitting, so the form would never be submitted;
    // emitting the unchanged map keeps the submission step running when there are no images.
    if (schedulers.isEmpty()) return Observable.just(idValues)

    // Once every image is uploaded, replace each local file path with the value returned by the server
    return Observable.zip(schedulers) { args ->
      for (arg in args) {
        // Only the first imageData entry is read, and its key must match a key in idValues;
        // otherwise that response changes nothing.
        if (arg is DocumentImageUploadResponse && arg.imageData.isNotEmpty()) {
          val keyValue = arg.imageData[0] as KeyValue
          idValues[keyValue.key]?.also { idValue ->
            idValue.value = keyValue.value
            keyValue.key?.also { idValues[it] = idValue }
          }
        }
      }

      // The map is changed in place, so the caller's HashMap also ends up holding the server
      // values instead of local paths.
      idValues
    }
  }

  /**
   * Fields are sent in HashMap iteration order, not in the order they were inserted.
   */
  private fun buildUploadData(idValues: HashMap<String, IdValue>): UploadData {
    val list = ArrayList(idValues.values)
    val fieldsData = FieldsData()
    fieldsData.fields = list

    val data = UploadData()
    data.data = fieldsData

    return data
  }

  private fun submitProfileDocs(
    idValues: HashMap<String, IdValue>,
    id: String,
    typeId: String,
    apiCallBack: ApiCallBack<*>
  ): Disposable {
    val data = buildUploadData(idValues)

    return docApiService.updateAccountDocumentOption(id, typeId, data)
      .applyIoToMainScheduler()
      .subscribe(
        { (apiCallBack as ApiCallBack<Any?>).onSuccess(it.data) },
        KotlinErrorHandler(
          apiCallBack::onError,
          CoreErrorParser::parseDocError
        )
      )
  }

  override fun uploadDocument(
    idValues: HashMap<String, IdValue>,
    documentId: String,
    optionId: String,
    apiCallBack: ApiCallBack<*>
  ): Disposable {
    // The submission disposable is added from inside onNext, so disposing the returned composite
    // stops whichever stage is running; if it is disposed before the uploads finish, submission
    // never starts.
    val disposables = CompositeDisposable()
    disposables.add(zipImageUploads(idValues)
      .applyIoToMainScheduler()
      .subscribe(
        { disposables.add(submitProfileDocs(it, documentId, optionId, apiCallBack)) },
        KotlinErrorHandler(
          apiCallBack::onError,
          CoreErrorParser::parseImageUploadError
        )
      ))
    return disposables
  }

  override fun updateDocument(
    idValues: HashMap<String, IdValue>,
    vehicleId: Long,
    documentId: String,
    optionId: String,
    apiCallBack: ApiCallBack<*>
  ): Disposable {
    val disposables = CompositeDisposable()
    disposables.add(zipImageUploads(idValues)
      .applyIoToMainScheduler()
      .subscribe(
        { data ->
          val uploadData = buildUploadData(data)
          // Same two-stage flow as uploadDocument, but submits to a vehicle's document option and
          // handles errors with plain lambdas that use the same two parsers.
          disposables.add(docApiService.updateDocumentOption(vehicleId, documentId, optionId, uploadData)
            .applyIoToMainScheduler()
            .subscribe(
              { (apiCallBack as ApiCallBack<Any?>).onSuccess(it.data) },
              { apiCallBack.onError(CoreErrorParser.parseDocError(it)) }
            ))
        },
        { apiCallBack.onError(CoreErrorParser.parseImageUploadError(it)) }
      ))
    return disposables
  }

  override fun fetchDocumentTypes(apiCallBack: ApiCallBack<*>): Disposable {
    // As in fetchDocuments, a null data payload produces no callback.
    return docApiService.getAccountDocuments()
      .applyIoToMainScheduler()
      .subscribe(
        { it.data?.also { docs -> (apiCallBack as ApiCallBack<Any?>).onSuccess(docs) } },
        KotlinErrorHandler(
          apiCallBack::onError,
          CoreErrorParser::parseDocError
        )
      )
  }

  override fun getVehicleDocumentList(id: Long, apiCallBack: ApiCallBack<*>): Disposable {
    // As in fetchDocuments, a null data payload produces no callback.
    return docApiService.getVehicleDocuments(id).applyIoToMainScheduler()
      .subscribe(
        { it.data?.also { docs -> (apiCallBack as ApiCallBack<Any?>).onSuccess(docs) } },
        KotlinErrorHandler(
          apiCallBack::onError,
          CoreErrorParser::parseDocError
        )
      )
  }
}
