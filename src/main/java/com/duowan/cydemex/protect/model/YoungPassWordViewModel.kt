/*
 * Drives the teenager-mode password flow as a small state machine held in currentStep. init(from)
 * picks the first step. Each entered password then goes through validate. The set and reset steps
 * store the input in tempPwd and move to the confirm step. The confirm step checks the input
 * against tempPwd, then saves it and opens the mode in the background, while the verify step
 * checks it and closes the mode. Results reach the caller through actionBlock on the main thread,
 * and every subscription sits in one CompositeDisposable that is disposed when the ViewModel is
 * cleared.
 */
package com.duowan.cydemex.protect.model

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel

import com.duowan.cydemex.GlobalAppManager
import com.duowan.cydemex.common.log.MLog
import com.duowan.cydemex.protect.young.YoungManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class YoungPassWordViewModel : ViewModel() {

    /**
     * Stays null until init gets 1, 2 or 3, and validate does nothing while it is null; it is set
     * through LiveData.setValue, so changes must happen on the main thread.
     */
    var currentStep: MutableLiveData<ActionStepEnum> = MutableLiveData()
        private set

    /**
     * Holds the first entry between the set or reset step and the confirm step; it is overwritten
     * on each set or reset input.
     */
    private var tempPwd: String = ""

    private val disposables = CompositeDisposable()


    /**
     * Maps 1 to set, 2 to reset and 3 to verify; any other value leaves currentStep unchanged.
     */
    private fun initStep(from: Int) {
        when (from) {
            //设置密码
            1 -> {
                currentStep.value = ActionStepEnum.ACTION_SET_PSW
            }
            //重置密码
            2 -> {
                currentStep.value = ActionStepEnum.ACTION_RESET_PSW
            }
            //验证密码
            3 -> {
                currentStep.value = ActionStepEnum.ACTION_VERIFY_PSW
            }
        }


    }

    /**
     * The Boolean is the step's outcome, and the step is read when the callback runs. For example,
     * on the set step with "1234", actionBlock gets (true, ACTION_SET_PSW) before the step moves
     * to ACTION_SET_PSW_AGAIN.
     */
    fun validate(psw: String, actionBlock: (Boolean, ActionStepEnum) -> Unit) {
        currentStep.value?.let {
            when (it) {
                ActionStepEnum.ACTION_SET_PSW -> {//设置密码
                    val tempSave = tempSave(psw)
                    actionBlock.invoke(tempSave, currentStep.value!!)
                    nextStep(tempSave, ActionStepEnum.ACTION_SET_PSW_AGAIN)
                }
                ActionStepEnum.ACTION_RESET_PSW -> {//重置密码
                    val tempSave = tempSave(psw)
                    actionBlock.invoke(tempSave, currentStep.value!!)
                    nextStep(tempSave, ActionStepEnum.ACTION_SET_PSW_AGAIN)
                }
                ActionStepEnum.ACTION_SET_PSW_AGAIN -> {//再次确认密码
                    // On a mismatch the flow stays on the confirm step and keeps tempPwd, so the
                    // user can retry the confirmation without re-entering the first password.
                    if (psw != tempPwd) {
                        actionBlock.invoke(false, it)
                        return
                    }
                    // Runs on the io scheduler and delivers on the main thread; both the success
                    // and error branches read currentStep at delivery and report it with the
                    // result.
                    disposables.add(YoungManager.savePasswordAndOpenTeenagerMode(psw)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                MLog.info(TAG, "savePasswordAndOpenTeenagerMode result=$it")
                                if (it.isSuccess()) {
                                    actionBlock.invoke(true, currentStep.value!!)
                                    // Protect model 1 is stored only after the caller has been
                                    // told of success.
                                    GlobalAppManager.setProtectModel(1)
                                }else{
                                    actionBlock.invoke(false, currentStep.value!!)
                                }
                            },{
                                actionBlock.invoke(false, currentStep.value!!)

                            }))
                }
                // The verify step never changes currentStep, so repeated attempts stay on verify.
                ActionStepEnum.ACTION_VERIFY_PSW -> {//验证密码
                    // On success, protect model 2 is stored after the callback, the same order as
                    // in the confirm step.
                    disposables.add(YoungManager.verifyPasswordCloseTeenagerMode(psw)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({
                                MLog.info(TAG, "savePasswordAndOpenTeenagerMode result=$it")
                                if (it.isSuccess()) {
                                    actionBlock.invoke(true, currentStep.value!!)
                                    GlobalAppManager.setProtectModel(2)
                                }else{
                                    actionBlock.invoke(false, currentStep.value!!)
                                }
                            },{
                                actionBlock.invoke(false, currentStep.value!!)
                            }))
                }
            }
        }
    }

    /**
     * Advances only when pass is true, and tempSave always returns true, so the set and reset
     * steps always advance.
     */
    private fun nextStep(pass: Boolean, nextStep: ActionStepEnum) {
        if (pass) {
            currentStep.value = nextStep
        }
    }

    private fun tempSave(psw: String): Boolean {
        tempPwd = psw
        return true
    }



    /**
     * Must be called before validate, which ignores input while no step is set.
     */
    fun init(from : Int) {
        initStep(from)
    }

    /**
     * Disposing first stops pending save or verify calls from invoking actionBlock after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }


}
