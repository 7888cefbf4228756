/*
 * Copies department data between the database model and the eb.DepartmentEntity type. Only the
 * entity-to-model direction fills defaults, turning a null isMini or isFullDay into false.
 */
package ru.obterel.android.data.db.department

import eb.DepartmentEntity

class DepartmentMapper {

    /**
     * cityId is not a constructor argument of the entity, so it is assigned in also right after
     * construction. Skipping that step would leave the entity's default city id.
     */
    fun toEntity(model: DepartmentModel): DepartmentEntity = DepartmentEntity(
        id = model.id,
        lat = model.lat,
        lng = model.lng,
        address = model.address,
        name = model.name,
        isSelfDelivery = model.isSelfDelivery,
        isSelfDeliveryAuto = model.isSelfDeliveryAuto,
        isRestaurant = model.isRestaurant,
        selfDeliveryDiscount = model.selfDeliveryDiscount,
        restaurantDiscount = model.restaurantDiscount,
        workTime = model.workTime,
        workTimeRaw = model.workTimeRaw,
        isMini = model.isMini,
        isFullDay = model.isFullDay
    ).also { it.cityId = model.cityId }

    /**
     * The two work-time lists are passed through unchanged, so null stays null.
     */
    fun toModel(entity: DepartmentEntity): DepartmentModel = DepartmentModel(
        id = entity.id,
        lat = entity.lat,
        lng = entity.lng,
        address = entity.address,
        name = entity.name,
        isSelfDelivery = entity.isSelfDelivery,
        isSelfDeliveryAuto = entity.isSelfDeliveryAuto,
        isRestaurant = entity.isRestaurant,
        selfDeliveryDiscount = entity.selfDeliveryDiscount,
        restaurantDiscount = entity.restaurantDiscount,
        workTime = entity.workTime,
        workTimeRaw = entity.workTimeRaw,
        cityId = entity.cityId,
        isMini = entity.isMini ?: false,
        isFullDay = entity.isFullDay ?: false
    )

    /**
     * This method takes a non-null list only, unlike toModels, which turns a null list into an
     * empty one.
     */
    fun toEntities(models: List<DepartmentModel>): List<DepartmentEntity> =
        models.map { toEntity(it) }

    fun toModels(entities: List<DepartmentEntity>?): List<DepartmentModel> =
        entities?.map { toModel(it) } ?: emptyList()
}
