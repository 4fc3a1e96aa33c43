package cn.cyroro.scanner.ui.other

import cn.cyroro.scanner.App
import cn.cyroro.scanner.db.NewFileEntity

object CropDetailsActivityMDataClosure2 : () -> MutableList<NewFileEntity> {

    /**
     * Hands back App.newFileEntities itself, so the crop screen works on the shared list.
     */
    override fun invoke(): MutableList<NewFileEntity> = App.newFileEntities
}
