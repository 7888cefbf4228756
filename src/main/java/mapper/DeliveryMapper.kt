package mapper

import eb.DepartmentEntity
import model.Street

/** The restaurants of a city as the app shows them. */
class DeliveryMapper(private val workTimeMapper: WorkTimeMapper) {
    fun toStreet(entity: DepartmentEntity): Street = Street(
        entity.id, entity.cityId, entity.name, entity.address, entity.lat, entity.lng,
        entity.isSelfDelivery, workTimeMapper.toWorkTime(entity.workTime)
    )

    fun toStreets(entities: List<DepartmentEntity>): List<Street> = entities.map { toStreet(it) }
}
