/*
 * Copies city data between the database model and the eb.CityEntity type. Only the entity-to-model
 * direction fills defaults for missing values, and only the list forms handle null lists.
 */
package ru.obterel.android.data.db.city

import eb.CityEntity

class CityMapper {

    /**
     * The delivery field is always written as an empty list because the model has no such field,
     * so delivery data never comes from this mapping.
     */
    fun toEntity(model: CityModel): CityEntity = CityEntity(
        id = model.id,
        name = model.name,
        subs = model.subs,
        strings = model.strings,
        phonesHotline = model.phonesHotline,
        delivery = emptyList(),
        deliveryMap = model.deliveryMap,
        deliveryMapNight = model.deliveryMapNight,
        minimumAmount = model.minimumAmount,
        workTime = model.workTime,
        lat = model.lat,
        lng = model.lng,
        subcities = model.subcities,
        freeDeliverySum = model.freeDeliverySum,
        hasDelivery = model.hasDelivery,
        currentTime = model.currentTime,
        displayTimeZone = model.displayTimeZone
    )

    /**
     * This method is reachable only through toModels. A null phonesHotline or workTime becomes an
     * empty list, and a null hasDelivery becomes true, so a city missing that flag is treated as
     * delivering.
     */
    private fun toModel(entity: CityEntity): CityModel = CityModel(
        id = entity.id,
        name = entity.name,
        subs = entity.subs,
        strings = entity.strings,
        phonesHotline = entity.phonesHotline ?: emptyList(),
        deliveryMap = entity.deliveryMap,
        deliveryMapNight = entity.deliveryMapNight,
        minimumAmount = entity.minimumAmount,
        workTime = entity.workTime ?: emptyList(),
        lat = entity.lat,
        lng = entity.lng,
        subcities = entity.subcities,
        freeDeliverySum = entity.freeDeliverySum,
        hasDelivery = entity.hasDelivery ?: true,
        currentTime = entity.currentTime,
        displayTimeZone = entity.displayTimeZone
    )

    /**
     * Null input gives null here, while toModels maps null to an empty list; callers must handle
     * that asymmetry.
     */
    fun toEntities(models: List<CityModel>?): List<CityEntity>? =
        models?.map { toEntity(it) }

    fun toModels(entities: List<CityEntity>?): List<CityModel> =
        entities?.map { toModel(it) } ?: emptyList()
}
