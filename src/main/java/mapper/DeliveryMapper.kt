package mapper

import eb.DepartmentEntity
import model.Street

/** The restaurants of a city as the app shows them. */
class DeliveryMapper(private val contactMapper: ContactMapper) {
    fun toStreet(entity: DepartmentEntity): Street = Street(
        entity.id, entity.cityId, entity.name, entity.address, entity.lat, entity.lng,
        entity.isSelfDelivery, contactMapper.toWorkTime(entity.workTime)
    )

    fun toStreets(entities: List<DepartmentEntity>): List<Street> = entities.map { toStreet(it) }
}
