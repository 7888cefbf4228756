/*
 * Converts restaurant entities to Departments, joining the work-time ranges into one string
 * through WorkTimeMapper; toDepartments keeps the input order.
 */
package mapper

import eb.DepartmentEntity
import model.Department

/** The restaurants of a city as the app shows them. */
class DeliveryMapper(private val workTimeMapper: WorkTimeMapper) {
    fun toDepartment(entity: DepartmentEntity): Department = Department(
        entity.id, entity.cityId, entity.name, entity.address, entity.lat, entity.lng,
        entity.isSelfDelivery, workTimeMapper.toWorkTime(entity.workTime)
    )

    fun toDepartments(entities: List<DepartmentEntity>): List<Department> = entities.map { toDepartment(it) }
}
